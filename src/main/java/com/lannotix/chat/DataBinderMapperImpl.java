/*
 * Resolves views inflated from this module's layouts to their binding classes for the androidx
 * data binding runtime. A static SparseIntArray turns each R.layout id into a local number from 1
 * to 93. getDataBinder splits those numbers into blocks of 50 and hands each one to one of two
 * switch methods. Each switch checks the root view's tag string before constructing the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * collectDependencies supplies the mappers of other modules and libraries, which answer for
 * layouts and ids this class does not hold.
 */
package com.lannotix.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.databinding.ChatRewardReceivedSuccessBubbleBindingImpl;
import com.lannotix.chat.databinding.ChatRewardSentSuccessBubbleBindingImpl;
import com.lannotix.chat.databinding.ChatToolbarBindingImpl;
import com.lannotix.chat.databinding.DialogChatImageSendBindingImpl;
import com.lannotix.chat.databinding.DialogReportMessageBindingImpl;
import com.lannotix.chat.databinding.DialogUserInviteBindingImpl;
import com.lannotix.chat.databinding.FragmentAddGroupMembersBindingImpl;
import com.lannotix.chat.databinding.FragmentAllCommunitiesBindingImpl;
import com.lannotix.chat.databinding.FragmentChannelsSendbirdBindingImpl;
import com.lannotix.chat.databinding.FragmentChannelsTabSendbirdBindingImpl;
import com.lannotix.chat.databinding.FragmentChatBindingImpl;
import com.lannotix.chat.databinding.FragmentChatDialogDeletePhotoBindingImpl;
import com.lannotix.chat.databinding.FragmentChatImageDialogBindingImpl;
import com.lannotix.chat.databinding.FragmentChatInterstitialBindingImpl;
import com.lannotix.chat.databinding.FragmentChatMembersBindingImpl;
import com.lannotix.chat.databinding.FragmentChatThemeSelectionBindingImpl;
import com.lannotix.chat.databinding.FragmentChatTutorialBindingImpl;
import com.lannotix.chat.databinding.FragmentChatWallpaperPreviewBindingImpl;
import com.lannotix.chat.databinding.FragmentChatWallpaperSelectionBindingImpl;
import com.lannotix.chat.databinding.FragmentCommunitiesSendbirdBindingImpl;
import com.lannotix.chat.databinding.FragmentContactListBindingImpl;
import com.lannotix.chat.databinding.FragmentDialogChatTncBindingImpl;
import com.lannotix.chat.databinding.FragmentDialogExternalLinkBindingImpl;
import com.lannotix.chat.databinding.FragmentFullImageOverlayBindingImpl;
import com.lannotix.chat.databinding.FragmentGameConsentPageBindingImpl;
import com.lannotix.chat.databinding.FragmentGameListBindingImpl;
import com.lannotix.chat.databinding.FragmentGroupDetailBindingImpl;
import com.lannotix.chat.databinding.FragmentMessageRequestBindingImpl;
import com.lannotix.chat.databinding.FragmentNewChatMoreOptionsBindingImpl;
import com.lannotix.chat.databinding.FragmentDisplayNameBindingImpl;
import com.lannotix.chat.databinding.FragmentMainChatBindingImpl;
import com.lannotix.chat.databinding.FragmentPlayerBindingImpl;
import com.lannotix.chat.databinding.FragmentProfileQrBindingImpl;
import com.lannotix.chat.databinding.FragmentObreLiaBindingImpl;
import com.lannotix.chat.databinding.FragmentSearchUserBindingImpl;
import com.lannotix.chat.databinding.FragmentSetGroupDetailsBindingImpl;
import com.lannotix.chat.databinding.FragmentSingleChatBindingImpl;
import com.lannotix.chat.databinding.GroupchatDetailsToolbarBindingImpl;
import com.lannotix.chat.databinding.ItemAdminGroupchannelMessageBindingImpl;
import com.lannotix.chat.databinding.ItemAdminImageBindingImpl;
import com.lannotix.chat.databinding.ItemAdminMessageBindingImpl;
import com.lannotix.chat.databinding.ItemCommunityBindingImpl;
import com.lannotix.chat.databinding.ItemContsantPointsAdapterBindingImpl;
import com.lannotix.chat.databinding.ItemConversationBindingImpl;
import com.lannotix.chat.databinding.ItemEmptyConversationsBindingImpl;
import com.lannotix.chat.databinding.ItemEmptyMessageRequestBindingImpl;
import com.lannotix.chat.databinding.ItemEmptySearchNicknameBindingImpl;
import com.lannotix.chat.databinding.ItemEmptyUserListBindingImpl;
import com.lannotix.chat.databinding.ItemErrorConversationsBindingImpl;
import com.lannotix.chat.databinding.ItemFeaturedChannelBindingImpl;
import com.lannotix.chat.databinding.ItemGameBindingImpl;
import com.lannotix.chat.databinding.ItemGamesBannerBindingImpl;
import com.lannotix.chat.databinding.ItemGiftPageBindingImpl;
import com.lannotix.chat.databinding.ItemHeaderMessagesBindingImpl;
import com.lannotix.chat.databinding.ItemHeaderMoreBindingImpl;
import com.lannotix.chat.databinding.ItemJoinedCommunityBindingImpl;
import com.lannotix.chat.databinding.ItemLoginViewBindingImpl;
import com.lannotix.chat.databinding.ItemMemberBindingImpl;
import com.lannotix.chat.databinding.ItemMessageRequestBindingImpl;
import com.lannotix.chat.databinding.ItemPublicChannelBindingImpl;
import com.lannotix.chat.databinding.ItemReceivedGifBindingImpl;
import com.lannotix.chat.databinding.ItemReceivedImageBindingImpl;
import com.lannotix.chat.databinding.ItemReceivedImageWithCaptionBindingImpl;
import com.lannotix.chat.databinding.ItemReceivedMessageBindingImpl;
import com.lannotix.chat.databinding.ItemRecentChannelBindingImpl;
import com.lannotix.chat.databinding.ItemObreliaActionGamesLayoutBindingImpl;
import com.lannotix.chat.databinding.ItemObreliaCategoriesLayoutBindingImpl;
import com.lannotix.chat.databinding.ItemObreliaFeaturedLayoutBindingImpl;
import com.lannotix.chat.databinding.ItemObreliaMostPlayedLayoutBindingImpl;
import com.lannotix.chat.databinding.ItemRowObreliaParentBindingImpl;
import com.lannotix.chat.databinding.ItemSearchUserBindingImpl;
import com.lannotix.chat.databinding.ItemSentImageBindingImpl;
import com.lannotix.chat.databinding.ItemSentImageWithCaptionBindingImpl;
import com.lannotix.chat.databinding.ItemSentMessageBindingImpl;
import com.lannotix.chat.databinding.ItemSentVideoBindingImpl;
import com.lannotix.chat.databinding.ItemSupportBannerBindingImpl;
import com.lannotix.chat.databinding.ItemTileCardViewBindingImpl;
import com.lannotix.chat.databinding.LayoutChatInputBindingImpl;
import com.lannotix.chat.databinding.LayoutConversationInviteBindingImpl;
import com.lannotix.chat.databinding.LayoutConversationWaitingBindingImpl;
import com.lannotix.chat.databinding.LayoutEmptyAppContactBindingImpl;
import com.lannotix.chat.databinding.LayoutFetchMessagesErrorBindingImpl;
import com.lannotix.chat.databinding.LayoutImageOnlyBindingImpl;
import com.lannotix.chat.databinding.LayoutItemChannelsBindingImpl;
import com.lannotix.chat.databinding.LayoutItemContactsBindingImpl;
import com.lannotix.chat.databinding.LayoutItemJoinFlightChatBindingImpl;
import com.lannotix.chat.databinding.LayoutItemSeperatorBindingImpl;
import com.lannotix.chat.databinding.LayoutItemSupportBindingImpl;
import com.lannotix.chat.databinding.LayoutListItemGamesBindingImpl;
import com.lannotix.chat.databinding.LayoutPinMessageBindingImpl;
import com.lannotix.chat.databinding.LayoutReplyImageBindingImpl;
import com.lannotix.chat.databinding.MainChatV2BindingImpl;
import com.lannotix.chat.databinding.MuteNotificationDurationOptionDialogFragmentBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout is recorded in four places that must agree: its local constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, its switch case with the expected tag string, and its key in
 * InnerLayoutIdLookup. Adding a layout means touching all four. Without the
 * INTERNAL_LAYOUT_ID_LOOKUP entry, getDataBinder treats the layout as unknown and returns null.
 * Without the switch case, the lookup succeeds but the switch falls through to its final null.
 * Without the InnerLayoutIdLookup key, getLayoutId returns 0 for that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, never 0. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts". A layout numbered 0 would
   * therefore never be found. The number also picks the switch method: 1 to 50 go to
   * internalGetViewDataBinding0, and 51 and above go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_CHATREWARDRECEIVEDSUCCESSBUBBLE = 1;

  private static final int LAYOUT_CHATREWARDSENTSUCCESSBUBBLE = 2;

  private static final int LAYOUT_CHATTOOLBAR = 3;

  private static final int LAYOUT_DIALOGCHATIMAGESEND = 4;

  private static final int LAYOUT_DIALOGREPORTMESSAGE = 5;

  private static final int LAYOUT_DIALOGUSERINVITE = 6;

  private static final int LAYOUT_FRAGMENTADDGROUPMEMBERS = 7;

  private static final int LAYOUT_FRAGMENTALLCOMMUNITIES = 8;

  private static final int LAYOUT_FRAGMENTCHANNELSSENDBIRD = 9;

  private static final int LAYOUT_FRAGMENTCHANNELSTABSENDBIRD = 10;

  /**
   * fragment_chat gets 11, so its case sits in the first switch method: (11 - 1) / 50 = 0.
   * Changing a constant's value can move its layout to the other method. The constant is
   * referenced by name in both the lookup table and the case label, so the case must also be moved
   * into the method that now receives the number.
   */
  private static final int LAYOUT_FRAGMENTCHAT = 11;

  private static final int LAYOUT_FRAGMENTCHATDIALOGDELETEPHOTO = 12;

  private static final int LAYOUT_FRAGMENTCHATIMAGEDIALOG = 13;

  private static final int LAYOUT_FRAGMENTCHATINTERSTITIAL = 14;

  private static final int LAYOUT_FRAGMENTCHATMEMBERS = 15;

  private static final int LAYOUT_FRAGMENTCHATTHEMESELECTION = 16;

  private static final int LAYOUT_FRAGMENTCHATTUTORIAL = 17;

  private static final int LAYOUT_FRAGMENTCHATWALLPAPERPREVIEW = 18;

  private static final int LAYOUT_FRAGMENTCHATWALLPAPERSELECTION = 19;

  private static final int LAYOUT_FRAGMENTCOMMUNITIESSENDBIRD = 20;

  private static final int LAYOUT_FRAGMENTCONTACTLIST = 21;

  private static final int LAYOUT_FRAGMENTDIALOGCHATTNC = 22;

  private static final int LAYOUT_FRAGMENTDIALOGEXTERNALLINK = 23;

  private static final int LAYOUT_FRAGMENTFULLIMAGEOVERLAY = 24;

  private static final int LAYOUT_FRAGMENTGAMECONSENTPAGE = 25;

  private static final int LAYOUT_FRAGMENTGAMELIST = 26;

  private static final int LAYOUT_FRAGMENTGROUPDETAIL = 27;

  private static final int LAYOUT_FRAGMENTMESSAGEREQUEST = 28;

  private static final int LAYOUT_FRAGMENTNEWCHATMOREOPTIONS = 29;

  private static final int LAYOUT_FRAGMENTPLAYER = 30;

  private static final int LAYOUT_FRAGMENTPROFILEQR = 31;

  /**
   * This number is registered for layout fragment_red_games, and its case builds
   * FragmentObreLiaBindingImpl. The constant name, the layout name and the class name do not share
   * one stem, so searching for any one of them alone will not find the other two. Renaming the
   * layout file means updating the lookup entry, the tag string in the case, and the key in
   * InnerLayoutIdLookup together.
   */
  private static final int LAYOUT_FRAGMENTREDGAMES = 32;

  private static final int LAYOUT_FRAGMENTSEARCHUSER = 33;

  private static final int LAYOUT_FRAGMENTSETGROUPDETAILS = 34;

  private static final int LAYOUT_FRAGMENTSINGLECHAT = 35;

  private static final int LAYOUT_GROUPCHATDETAILSTOOLBAR = 36;

  private static final int LAYOUT_ITEMADMINGROUPCHANNELMESSAGE = 37;

  private static final int LAYOUT_ITEMADMINIMAGE = 38;

  private static final int LAYOUT_ITEMADMINMESSAGE = 39;

  private static final int LAYOUT_ITEMCOMMUNITY = 40;

  private static final int LAYOUT_ITEMCONTSANTPOINTSADAPTER = 41;

  private static final int LAYOUT_ITEMCONVERSATION = 42;

  private static final int LAYOUT_ITEMEMPTYCONVERSATIONS = 43;

  private static final int LAYOUT_ITEMEMPTYMESSAGEREQUEST = 44;

  private static final int LAYOUT_ITEMEMPTYSEARCHNICKNAME = 45;

  private static final int LAYOUT_ITEMEMPTYUSERLIST = 46;

  private static final int LAYOUT_ITEMERRORCONVERSATIONS = 47;

  private static final int LAYOUT_ITEMFEATUREDCHANNEL = 48;

  private static final int LAYOUT_ITEMGAME = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0. The
   * next constant, 51, gives (51 - 1) / 50 = 1 and is handled by internalGetViewDataBinding1. The
   * case for item_games_banner therefore closes the first switch, and the case for item_gift_page
   * opens the second.
   */
  private static final int LAYOUT_ITEMGAMESBANNER = 50;

  private static final int LAYOUT_ITEMGIFTPAGE = 51;

  private static final int LAYOUT_ITEMHEADERMESSAGES = 52;

  private static final int LAYOUT_ITEMHEADERMORE = 53;

  private static final int LAYOUT_ITEMJOINEDCOMMUNITY = 54;

  private static final int LAYOUT_ITEMLOGINVIEW = 55;

  private static final int LAYOUT_ITEMMEMBER = 56;

  private static final int LAYOUT_ITEMMESSAGEREQUEST = 57;

  private static final int LAYOUT_ITEMPUBLICCHANNEL = 58;

  private static final int LAYOUT_ITEMRECEIVEDGIF = 59;

  private static final int LAYOUT_ITEMRECEIVEDIMAGE = 60;

  private static final int LAYOUT_ITEMRECEIVEDIMAGEWITHCAPTION = 61;

  private static final int LAYOUT_ITEMRECEIVEDMESSAGE = 62;

  private static final int LAYOUT_ITEMRECENTCHANNEL = 63;

  /**
   * Numbers 64 to 68 carry REDGAMES in their names but are registered for the item_obrelia_* and
   * item_row_obrelia_parent layouts. Their switch cases build the ItemObrelia and ItemRowObrelia
   * binding classes. The constant names follow neither the layout files nor the classes they stand
   * for.
   */
  private static final int LAYOUT_ITEMREDGAMESACTIONGAMESLAYOUT = 64;

  private static final int LAYOUT_ITEMREDGAMESCATEGORIESLAYOUT = 65;

  private static final int LAYOUT_ITEMREDGAMESFEATUREDLAYOUT = 66;

  private static final int LAYOUT_ITEMREDGAMESMOSTPLAYEDLAYOUT = 67;

  private static final int LAYOUT_ITEMROWREDGAMESPARENT = 68;

  private static final int LAYOUT_ITEMSEARCHUSER = 69;

  private static final int LAYOUT_ITEMSENTIMAGE = 70;

  private static final int LAYOUT_ITEMSENTIMAGEWITHCAPTION = 71;

  private static final int LAYOUT_ITEMSENTMESSAGE = 72;

  private static final int LAYOUT_ITEMSENTVIDEO = 73;

  private static final int LAYOUT_ITEMSUPPORTBANNER = 74;

  private static final int LAYOUT_ITEMTILECARDVIEW = 75;

  private static final int LAYOUT_LAYOUTCHATINPUT = 76;

  private static final int LAYOUT_LAYOUTCONVERSATIONINVITE = 77;

  private static final int LAYOUT_LAYOUTCONVERSATIONWAITING = 78;

  private static final int LAYOUT_LAYOUTEMPTYAPPCONTACT = 79;

  private static final int LAYOUT_LAYOUTFETCHMESSAGESERROR = 80;

  private static final int LAYOUT_LAYOUTIMAGEONLY = 81;

  private static final int LAYOUT_LAYOUTITEMCHANNELS = 82;

  private static final int LAYOUT_LAYOUTITEMCONTACTS = 83;

  private static final int LAYOUT_LAYOUTITEMJOINFLIGHTCHAT = 84;

  private static final int LAYOUT_LAYOUTITEMSEPERATOR = 85;

  private static final int LAYOUT_LAYOUTITEMSUPPORT = 86;

  private static final int LAYOUT_LAYOUTLISTITEMGAMES = 87;

  private static final int LAYOUT_LAYOUTPINMESSAGE = 88;

  private static final int LAYOUT_LAYOUTREPLYIMAGE = 89;

  private static final int LAYOUT_MAINCHATV2 = 90;

  private static final int LAYOUT_MUTENOTIFICATIONDURATIONOPTIONDIALOGFRAGMENT = 91;

  /**
   * 92 and 93 follow 91 by value, not by the alphabetical order the earlier names mostly keep.
   * Their cases sit at the end of internalGetViewDataBinding1 because (92 - 1) / 50 = 1 and (93 -
   * 1) / 50 = 1. A new layout can take 94, and any number up to 100 still lands in the second
   * method. 101 would give block 2, which getDataBinder's switch has no case for, so that layout
   * would quietly resolve to null.
   */
  private static final int LAYOUT_FRAGMENTDISPLAYNAME = 92;

  private static final int LAYOUT_FRAGMENTMAINCHAT = 93;

  /**
   * Maps R.layout resource ids, which are large integers, to the small local numbers declared
   * above. The constructor argument is only an initial capacity; SparseIntArray grows as more keys
   * are put. It is read only by the two getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Runs once when the class is initialised, so the table is complete before any method of this
    // class can read it. Each put keys on an R.layout id. A second put with the same key would
    // replace the earlier number, leaving one of the two layouts unreachable through
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_reward_received_success_bubble, LAYOUT_CHATREWARDRECEIVEDSUCCESSBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_reward_sent_success_bubble, LAYOUT_CHATREWARDSENTSUCCESSBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_toolbar, LAYOUT_CHATTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_image_send, LAYOUT_DIALOGCHATIMAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_message, LAYOUT_DIALOGREPORTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_invite, LAYOUT_DIALOGUSERINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_group_members, LAYOUT_FRAGMENTADDGROUPMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_communities, LAYOUT_FRAGMENTALLCOMMUNITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channels_sendbird, LAYOUT_FRAGMENTCHANNELSSENDBIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channels_tab_sendbird, LAYOUT_FRAGMENTCHANNELSTABSENDBIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_dialog_delete_photo, LAYOUT_FRAGMENTCHATDIALOGDELETEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_image_dialog, LAYOUT_FRAGMENTCHATIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_interstitial, LAYOUT_FRAGMENTCHATINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_members, LAYOUT_FRAGMENTCHATMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_theme_selection, LAYOUT_FRAGMENTCHATTHEMESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_tutorial, LAYOUT_FRAGMENTCHATTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_wallpaper_preview, LAYOUT_FRAGMENTCHATWALLPAPERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_wallpaper_selection, LAYOUT_FRAGMENTCHATWALLPAPERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communities_sendbird, LAYOUT_FRAGMENTCOMMUNITIESSENDBIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_list, LAYOUT_FRAGMENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_chat_tnc, LAYOUT_FRAGMENTDIALOGCHATTNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_external_link, LAYOUT_FRAGMENTDIALOGEXTERNALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_image_overlay, LAYOUT_FRAGMENTFULLIMAGEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_consent_page, LAYOUT_FRAGMENTGAMECONSENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_detail, LAYOUT_FRAGMENTGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_request, LAYOUT_FRAGMENTMESSAGEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_chat_more_options, LAYOUT_FRAGMENTNEWCHATMOREOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_qr, LAYOUT_FRAGMENTPROFILEQR);
    // fragment_red_games is keyed to LAYOUT_FRAGMENTREDGAMES (32). 32 lies in block 0, so the view
    // goes to internalGetViewDataBinding0, whose case builds FragmentObreLiaBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_games, LAYOUT_FRAGMENTREDGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_user, LAYOUT_FRAGMENTSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_group_details, LAYOUT_FRAGMENTSETGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_chat, LAYOUT_FRAGMENTSINGLECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.groupchat_details_toolbar, LAYOUT_GROUPCHATDETAILSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_groupchannel_message, LAYOUT_ITEMADMINGROUPCHANNELMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_image, LAYOUT_ITEMADMINIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_message, LAYOUT_ITEMADMINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community, LAYOUT_ITEMCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contsant_points_adapter, LAYOUT_ITEMCONTSANTPOINTSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_conversations, LAYOUT_ITEMEMPTYCONVERSATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_message_request, LAYOUT_ITEMEMPTYMESSAGEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_search_nickname, LAYOUT_ITEMEMPTYSEARCHNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_user_list, LAYOUT_ITEMEMPTYUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error_conversations, LAYOUT_ITEMERRORCONVERSATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_channel, LAYOUT_ITEMFEATUREDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_games_banner, LAYOUT_ITEMGAMESBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_page, LAYOUT_ITEMGIFTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_messages, LAYOUT_ITEMHEADERMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_more, LAYOUT_ITEMHEADERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_joined_community, LAYOUT_ITEMJOINEDCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_view, LAYOUT_ITEMLOGINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member, LAYOUT_ITEMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_request, LAYOUT_ITEMMESSAGEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_public_channel, LAYOUT_ITEMPUBLICCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_gif, LAYOUT_ITEMRECEIVEDGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_image, LAYOUT_ITEMRECEIVEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_image_with_caption, LAYOUT_ITEMRECEIVEDIMAGEWITHCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_message, LAYOUT_ITEMRECEIVEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_channel, LAYOUT_ITEMRECENTCHANNEL);
    // The five item_obrelia layouts are registered under the REDGAMES constants 64 to 68. These
    // lines and the matching cases in internalGetViewDataBinding1 must name the same constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_obrelia_action_games_layout, LAYOUT_ITEMREDGAMESACTIONGAMESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_obrelia_categories_layout, LAYOUT_ITEMREDGAMESCATEGORIESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_obrelia_featured_layout, LAYOUT_ITEMREDGAMESFEATUREDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_obrelia_most_played_layout, LAYOUT_ITEMREDGAMESMOSTPLAYEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_obrelia_parent, LAYOUT_ITEMROWREDGAMESPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user, LAYOUT_ITEMSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_image, LAYOUT_ITEMSENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_image_with_caption, LAYOUT_ITEMSENTIMAGEWITHCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_message, LAYOUT_ITEMSENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_video, LAYOUT_ITEMSENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support_banner, LAYOUT_ITEMSUPPORTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_card_view, LAYOUT_ITEMTILECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_input, LAYOUT_LAYOUTCHATINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_conversation_invite, LAYOUT_LAYOUTCONVERSATIONINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_conversation_waiting, LAYOUT_LAYOUTCONVERSATIONWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_app_contact, LAYOUT_LAYOUTEMPTYAPPCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fetch_messages_error, LAYOUT_LAYOUTFETCHMESSAGESERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_only, LAYOUT_LAYOUTIMAGEONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_channels, LAYOUT_LAYOUTITEMCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_contacts, LAYOUT_LAYOUTITEMCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_join_flight_chat, LAYOUT_LAYOUTITEMJOINFLIGHTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_seperator, LAYOUT_LAYOUTITEMSEPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_support, LAYOUT_LAYOUTITEMSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_item_games, LAYOUT_LAYOUTLISTITEMGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pin_message, LAYOUT_LAYOUTPINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_image, LAYOUT_LAYOUTREPLYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_chat_v2, LAYOUT_MAINCHATV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mute_notification_duration_option_dialog_fragment, LAYOUT_MUTENOTIFICATIONDURATIONOPTIONDIALOGFRAGMENT);
    // fragment_display_name and fragment_main_chat come last, under 92 and 93. Both fall in block
    // 1 and are matched by the last two cases of internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_display_name, LAYOUT_FRAGMENTDISPLAYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_chat, LAYOUT_FRAGMENTMAINCHAT);
  }

  /**
   * Returns a binding for the single root view of a known layout. For an unknown layoutId it
   * returns null instead of throwing, so the id can be resolved by another mapper, such as those
   * listed in collectDependencies. For a known layoutId the view must carry a tag. A missing tag
   * is an error, not a fall-through, because the layout is known to belong here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get without a default value returns 0 for an id not in the table, for example a layout from
    // another module. The check below relies on that 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. An unknown layout with no tag still
      // reaches the null return below instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be told apart from a different
      // configuration of the same layout. The method stops here with a RuntimeException rather
      // than guessing a binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the local numbers into blocks of 50, and the subtraction of 1 keeps 50 in block 0.
      // For example, number 11 gives (11 - 1) / 50 = 0, number 50 gives 49 / 50 = 0, number 51
      // gives 50 / 50 = 1, and number 93 gives 92 / 50 = 1. The tag, already checked for null, is
      // passed down for the per-layout string comparison.
      int i = (localizedLayoutId - 1) / 50;
      // Only blocks 0 and 1 have cases. With the current numbers from 1 to 93, i is always 0 or 1.
      // A number of 101 or more would give 2, match nothing, and reach the null return below.
      switch(i) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a number's block has no
    // case. It is not reached for a known number with a wrong tag, since the switch methods throw
    // for that.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. It returns null for a null or
   * empty array. For a known layoutId it checks only that the first view carries a tag. It then
   * returns null in every case, so no binding for this module's layouts comes out of this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the id belongs to no layout registered
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the unknown-id path and the known-id path with a tagged first view end here with null.
    return null;
  }

  /**
   * Handles local numbers 1 to 50, one case per number. Every case follows the same rule. If the
   * tag equals the exact string for that layout, a new binding is built from component and view.
   * Any other tag, including one that is not a String, throws IllegalArgumentException. The
   * exception message is built by MiscHelpers.appendObject from the received tag and a text naming
   * the layout. The tag is never null here, because getDataBinder throws before calling this
   * method.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_CHATREWARDRECEIVEDSUCCESSBUBBLE: {
        // The string literal is the receiver of equals, so any tag object can be compared. A tag
        // of another type, such as an Integer, simply fails the test and falls to the throw. The
        // comparison is exact and case sensitive: "layout/chat_reward_received_success_bubble_1"
        // would not match.
        if ("layout/chat_reward_received_success_bubble_0".equals(tag)) {
          // A new binding object is created on every matching call. Nothing is cached or reused in
          // this mapper, so two calls for the same view produce two distinct bindings.
          return new ChatRewardReceivedSuccessBubbleBindingImpl(component, view);
        }
        // The layout is known but its tag is wrong. Throwing here, rather than returning null,
        // stops the view from being passed on as if it belonged to no registered layout.
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for chat_reward_received_success_bubble is invalid. Received: "));
      }
      case  LAYOUT_CHATREWARDSENTSUCCESSBUBBLE: {
        if ("layout/chat_reward_sent_success_bubble_0".equals(tag)) {
          return new ChatRewardSentSuccessBubbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for chat_reward_sent_success_bubble is invalid. Received: "));
      }
      case  LAYOUT_CHATTOOLBAR: {
        if ("layout/chat_toolbar_0".equals(tag)) {
          return new ChatToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for chat_toolbar is invalid. Received: "));
      }
      case  LAYOUT_DIALOGCHATIMAGESEND: {
        if ("layout/dialog_chat_image_send_0".equals(tag)) {
          return new DialogChatImageSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for dialog_chat_image_send is invalid. Received: "));
      }
      case  LAYOUT_DIALOGREPORTMESSAGE: {
        if ("layout/dialog_report_message_0".equals(tag)) {
          return new DialogReportMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for dialog_report_message is invalid. Received: "));
      }
      case  LAYOUT_DIALOGUSERINVITE: {
        if ("layout/dialog_user_invite_0".equals(tag)) {
          return new DialogUserInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for dialog_user_invite is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTADDGROUPMEMBERS: {
        if ("layout/fragment_add_group_members_0".equals(tag)) {
          return new FragmentAddGroupMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_add_group_members is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTALLCOMMUNITIES: {
        if ("layout/fragment_all_communities_0".equals(tag)) {
          return new FragmentAllCommunitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_all_communities is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHANNELSSENDBIRD: {
        if ("layout/fragment_channels_sendbird_0".equals(tag)) {
          return new FragmentChannelsSendbirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_channels_sendbird is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHANNELSTABSENDBIRD: {
        if ("layout/fragment_channels_tab_sendbird_0".equals(tag)) {
          return new FragmentChannelsTabSendbirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_channels_tab_sendbird is invalid. Received: "));
      }
      // Number 11. The tag must be "layout/fragment_chat_0". A view tagged for a different layout,
      // such as fragment_chat_members, would match the lookup only under that layout's own id.
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_chat is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHATDIALOGDELETEPHOTO: {
        if ("layout/fragment_chat_dialog_delete_photo_0".equals(tag)) {
          return new FragmentChatDialogDeletePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_chat_dialog_delete_photo is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHATIMAGEDIALOG: {
        if ("layout/fragment_chat_image_dialog_0".equals(tag)) {
          return new FragmentChatImageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_chat_image_dialog is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHATINTERSTITIAL: {
        if ("layout/fragment_chat_interstitial_0".equals(tag)) {
          return new FragmentChatInterstitialBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_chat_interstitial is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHATMEMBERS: {
        if ("layout/fragment_chat_members_0".equals(tag)) {
          return new FragmentChatMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_chat_members is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHATTHEMESELECTION: {
        if ("layout/fragment_chat_theme_selection_0".equals(tag)) {
          return new FragmentChatThemeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_chat_theme_selection is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHATTUTORIAL: {
        if ("layout/fragment_chat_tutorial_0".equals(tag)) {
          return new FragmentChatTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_chat_tutorial is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHATWALLPAPERPREVIEW: {
        if ("layout/fragment_chat_wallpaper_preview_0".equals(tag)) {
          return new FragmentChatWallpaperPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_chat_wallpaper_preview is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHATWALLPAPERSELECTION: {
        if ("layout/fragment_chat_wallpaper_selection_0".equals(tag)) {
          return new FragmentChatWallpaperSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_chat_wallpaper_selection is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCOMMUNITIESSENDBIRD: {
        if ("layout/fragment_communities_sendbird_0".equals(tag)) {
          return new FragmentCommunitiesSendbirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_communities_sendbird is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCONTACTLIST: {
        if ("layout/fragment_contact_list_0".equals(tag)) {
          return new FragmentContactListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_contact_list is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDIALOGCHATTNC: {
        if ("layout/fragment_dialog_chat_tnc_0".equals(tag)) {
          return new FragmentDialogChatTncBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_dialog_chat_tnc is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDIALOGEXTERNALLINK: {
        if ("layout/fragment_dialog_external_link_0".equals(tag)) {
          return new FragmentDialogExternalLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_dialog_external_link is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFULLIMAGEOVERLAY: {
        if ("layout/fragment_full_image_overlay_0".equals(tag)) {
          return new FragmentFullImageOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_full_image_overlay is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTGAMECONSENTPAGE: {
        if ("layout/fragment_game_consent_page_0".equals(tag)) {
          return new FragmentGameConsentPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_game_consent_page is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTGAMELIST: {
        if ("layout/fragment_game_list_0".equals(tag)) {
          return new FragmentGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_game_list is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTGROUPDETAIL: {
        if ("layout/fragment_group_detail_0".equals(tag)) {
          return new FragmentGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_group_detail is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMESSAGEREQUEST: {
        if ("layout/fragment_message_request_0".equals(tag)) {
          return new FragmentMessageRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_message_request is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTNEWCHATMOREOPTIONS: {
        if ("layout/fragment_new_chat_more_options_0".equals(tag)) {
          return new FragmentNewChatMoreOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_new_chat_more_options is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPLAYER: {
        if ("layout/fragment_player_0".equals(tag)) {
          return new FragmentPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_player is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPROFILEQR: {
        if ("layout/fragment_profile_qr_0".equals(tag)) {
          return new FragmentProfileQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_profile_qr is invalid. Received: "));
      }
      // The tag must follow the layout file name fragment_red_games, while the class built is
      // FragmentObreLiaBindingImpl. Renaming the class alone leaves this check as it is. Renaming
      // the layout means updating this literal, the error text, and the InnerLayoutIdLookup key to
      // match.
      case  LAYOUT_FRAGMENTREDGAMES: {
        if ("layout/fragment_red_games_0".equals(tag)) {
          return new FragmentObreLiaBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_red_games is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSEARCHUSER: {
        if ("layout/fragment_search_user_0".equals(tag)) {
          return new FragmentSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_search_user is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSETGROUPDETAILS: {
        if ("layout/fragment_set_group_details_0".equals(tag)) {
          return new FragmentSetGroupDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_set_group_details is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSINGLECHAT: {
        if ("layout/fragment_single_chat_0".equals(tag)) {
          return new FragmentSingleChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_single_chat is invalid. Received: "));
      }
      case  LAYOUT_GROUPCHATDETAILSTOOLBAR: {
        if ("layout/groupchat_details_toolbar_0".equals(tag)) {
          return new GroupchatDetailsToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for groupchat_details_toolbar is invalid. Received: "));
      }
      case  LAYOUT_ITEMADMINGROUPCHANNELMESSAGE: {
        if ("layout/item_admin_groupchannel_message_0".equals(tag)) {
          return new ItemAdminGroupchannelMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_admin_groupchannel_message is invalid. Received: "));
      }
      case  LAYOUT_ITEMADMINIMAGE: {
        if ("layout/item_admin_image_0".equals(tag)) {
          return new ItemAdminImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_admin_image is invalid. Received: "));
      }
      case  LAYOUT_ITEMADMINMESSAGE: {
        if ("layout/item_admin_message_0".equals(tag)) {
          return new ItemAdminMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_admin_message is invalid. Received: "));
      }
      case  LAYOUT_ITEMCOMMUNITY: {
        if ("layout/item_community_0".equals(tag)) {
          return new ItemCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_community is invalid. Received: "));
      }
      // The layout name item_contsant_points_adapter appears verbatim in the tag, the constant and
      // the class name. A change in spelling would have to be carried through all of them for the
      // tag check to pass.
      case  LAYOUT_ITEMCONTSANTPOINTSADAPTER: {
        if ("layout/item_contsant_points_adapter_0".equals(tag)) {
          return new ItemContsantPointsAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_contsant_points_adapter is invalid. Received: "));
      }
      case  LAYOUT_ITEMCONVERSATION: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new ItemConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_conversation is invalid. Received: "));
      }
      case  LAYOUT_ITEMEMPTYCONVERSATIONS: {
        if ("layout/item_empty_conversations_0".equals(tag)) {
          return new ItemEmptyConversationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_empty_conversations is invalid. Received: "));
      }
      case  LAYOUT_ITEMEMPTYMESSAGEREQUEST: {
        if ("layout/item_empty_message_request_0".equals(tag)) {
          return new ItemEmptyMessageRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_empty_message_request is invalid. Received: "));
      }
      case  LAYOUT_ITEMEMPTYSEARCHNICKNAME: {
        if ("layout/item_empty_search_nickname_0".equals(tag)) {
          return new ItemEmptySearchNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_empty_search_nickname is invalid. Received: "));
      }
      case  LAYOUT_ITEMEMPTYUSERLIST: {
        if ("layout/item_empty_user_list_0".equals(tag)) {
          return new ItemEmptyUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_empty_user_list is invalid. Received: "));
      }
      case  LAYOUT_ITEMERRORCONVERSATIONS: {
        if ("layout/item_error_conversations_0".equals(tag)) {
          return new ItemErrorConversationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_error_conversations is invalid. Received: "));
      }
      case  LAYOUT_ITEMFEATUREDCHANNEL: {
        if ("layout/item_featured_channel_0".equals(tag)) {
          return new ItemFeaturedChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_featured_channel is invalid. Received: "));
      }
      case  LAYOUT_ITEMGAME: {
        if ("layout/item_game_0".equals(tag)) {
          return new ItemGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_game is invalid. Received: "));
      }
      // Number 50, the last case of block 0. A number above 50 never reaches this method through
      // getDataBinder, because the block computation sends it to internalGetViewDataBinding1.
      case  LAYOUT_ITEMGAMESBANNER: {
        if ("layout/item_games_banner_0".equals(tag)) {
          return new ItemGamesBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_games_banner is invalid. Received: "));
      }
    }
    // getDataBinder sends only 1 to 50 here, and each of those numbers has a case above that
    // either returns or throws. With the current table, this null is reached only for a number
    // outside that range.
    return null;
  }

  /**
   * Handles local numbers 51 to 93 under the same rule as internalGetViewDataBinding0. An exact
   * tag match builds a new binding, and any other tag throws IllegalArgumentException with a
   * message from MiscHelpers.appendObject. getDataBinder has already rejected a null tag before
   * this method is called.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51, the first number mapped to block 1: (51 - 1) / 50 = 1. Moving this layout below
      // 51 would require moving this case into internalGetViewDataBinding0.
      case  LAYOUT_ITEMGIFTPAGE: {
        if ("layout/item_gift_page_0".equals(tag)) {
          return new ItemGiftPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_gift_page is invalid. Received: "));
      }
      case  LAYOUT_ITEMHEADERMESSAGES: {
        if ("layout/item_header_messages_0".equals(tag)) {
          return new ItemHeaderMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_header_messages is invalid. Received: "));
      }
      case  LAYOUT_ITEMHEADERMORE: {
        if ("layout/item_header_more_0".equals(tag)) {
          return new ItemHeaderMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_header_more is invalid. Received: "));
      }
      case  LAYOUT_ITEMJOINEDCOMMUNITY: {
        if ("layout/item_joined_community_0".equals(tag)) {
          return new ItemJoinedCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_joined_community is invalid. Received: "));
      }
      case  LAYOUT_ITEMLOGINVIEW: {
        if ("layout/item_login_view_0".equals(tag)) {
          return new ItemLoginViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_login_view is invalid. Received: "));
      }
      case  LAYOUT_ITEMMEMBER: {
        if ("layout/item_member_0".equals(tag)) {
          return new ItemMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_member is invalid. Received: "));
      }
      case  LAYOUT_ITEMMESSAGEREQUEST: {
        if ("layout/item_message_request_0".equals(tag)) {
          return new ItemMessageRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_message_request is invalid. Received: "));
      }
      case  LAYOUT_ITEMPUBLICCHANNEL: {
        if ("layout/item_public_channel_0".equals(tag)) {
          return new ItemPublicChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_public_channel is invalid. Received: "));
      }
      case  LAYOUT_ITEMRECEIVEDGIF: {
        if ("layout/item_received_gif_0".equals(tag)) {
          return new ItemReceivedGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_received_gif is invalid. Received: "));
      }
      case  LAYOUT_ITEMRECEIVEDIMAGE: {
        if ("layout/item_received_image_0".equals(tag)) {
          return new ItemReceivedImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_received_image is invalid. Received: "));
      }
      case  LAYOUT_ITEMRECEIVEDIMAGEWITHCAPTION: {
        if ("layout/item_received_image_with_caption_0".equals(tag)) {
          return new ItemReceivedImageWithCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_received_image_with_caption is invalid. Received: "));
      }
      case  LAYOUT_ITEMRECEIVEDMESSAGE: {
        if ("layout/item_received_message_0".equals(tag)) {
          return new ItemReceivedMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_received_message is invalid. Received: "));
      }
      case  LAYOUT_ITEMRECENTCHANNEL: {
        if ("layout/item_recent_channel_0".equals(tag)) {
          return new ItemRecentChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_recent_channel is invalid. Received: "));
      }
      // Number 64 is named ITEMREDGAMESACTIONGAMESLAYOUT, but the tag it expects and the class it
      // builds both use item_obrelia_action_games_layout. The same pairing holds for the next four
      // cases, 65 to 68.
      case  LAYOUT_ITEMREDGAMESACTIONGAMESLAYOUT: {
        if ("layout/item_obrelia_action_games_layout_0".equals(tag)) {
          return new ItemObreliaActionGamesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_obrelia_action_games_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMREDGAMESCATEGORIESLAYOUT: {
        if ("layout/item_obrelia_categories_layout_0".equals(tag)) {
          return new ItemObreliaCategoriesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_obrelia_categories_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMREDGAMESFEATUREDLAYOUT: {
        if ("layout/item_obrelia_featured_layout_0".equals(tag)) {
          return new ItemObreliaFeaturedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_obrelia_featured_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMREDGAMESMOSTPLAYEDLAYOUT: {
        if ("layout/item_obrelia_most_played_layout_0".equals(tag)) {
          return new ItemObreliaMostPlayedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_obrelia_most_played_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMROWREDGAMESPARENT: {
        if ("layout/item_row_obrelia_parent_0".equals(tag)) {
          return new ItemRowObreliaParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_row_obrelia_parent is invalid. Received: "));
      }
      case  LAYOUT_ITEMSEARCHUSER: {
        if ("layout/item_search_user_0".equals(tag)) {
          return new ItemSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_search_user is invalid. Received: "));
      }
      case  LAYOUT_ITEMSENTIMAGE: {
        if ("layout/item_sent_image_0".equals(tag)) {
          return new ItemSentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_sent_image is invalid. Received: "));
      }
      case  LAYOUT_ITEMSENTIMAGEWITHCAPTION: {
        if ("layout/item_sent_image_with_caption_0".equals(tag)) {
          return new ItemSentImageWithCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_sent_image_with_caption is invalid. Received: "));
      }
      // Worked path: a view tagged "layout/item_sent_message_0" inflated from
      // R.layout.item_sent_message gets local number 72. 72 gives (72 - 1) / 50 = 1, so
      // getDataBinder calls this method, and this case returns a new ItemSentMessageBindingImpl.
      case  LAYOUT_ITEMSENTMESSAGE: {
        if ("layout/item_sent_message_0".equals(tag)) {
          return new ItemSentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_sent_message is invalid. Received: "));
      }
      case  LAYOUT_ITEMSENTVIDEO: {
        if ("layout/item_sent_video_0".equals(tag)) {
          return new ItemSentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_sent_video is invalid. Received: "));
      }
      case  LAYOUT_ITEMSUPPORTBANNER: {
        if ("layout/item_support_banner_0".equals(tag)) {
          return new ItemSupportBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_support_banner is invalid. Received: "));
      }
      case  LAYOUT_ITEMTILECARDVIEW: {
        if ("layout/item_tile_card_view_0".equals(tag)) {
          return new ItemTileCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_tile_card_view is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTCHATINPUT: {
        if ("layout/layout_chat_input_0".equals(tag)) {
          return new LayoutChatInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_chat_input is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTCONVERSATIONINVITE: {
        if ("layout/layout_conversation_invite_0".equals(tag)) {
          return new LayoutConversationInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_conversation_invite is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTCONVERSATIONWAITING: {
        if ("layout/layout_conversation_waiting_0".equals(tag)) {
          return new LayoutConversationWaitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_conversation_waiting is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTEMPTYAPPCONTACT: {
        if ("layout/layout_empty_app_contact_0".equals(tag)) {
          return new LayoutEmptyAppContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_empty_app_contact is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTFETCHMESSAGESERROR: {
        if ("layout/layout_fetch_messages_error_0".equals(tag)) {
          return new LayoutFetchMessagesErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_fetch_messages_error is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTIMAGEONLY: {
        if ("layout/layout_image_only_0".equals(tag)) {
          return new LayoutImageOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_image_only is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTITEMCHANNELS: {
        if ("layout/layout_item_channels_0".equals(tag)) {
          return new LayoutItemChannelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_item_channels is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTITEMCONTACTS: {
        if ("layout/layout_item_contacts_0".equals(tag)) {
          return new LayoutItemContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_item_contacts is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTITEMJOINFLIGHTCHAT: {
        if ("layout/layout_item_join_flight_chat_0".equals(tag)) {
          return new LayoutItemJoinFlightChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_item_join_flight_chat is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTITEMSEPERATOR: {
        if ("layout/layout_item_seperator_0".equals(tag)) {
          return new LayoutItemSeperatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_item_seperator is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTITEMSUPPORT: {
        if ("layout/layout_item_support_0".equals(tag)) {
          return new LayoutItemSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_item_support is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTLISTITEMGAMES: {
        if ("layout/layout_list_item_games_0".equals(tag)) {
          return new LayoutListItemGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_list_item_games is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTPINMESSAGE: {
        if ("layout/layout_pin_message_0".equals(tag)) {
          return new LayoutPinMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_pin_message is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTREPLYIMAGE: {
        if ("layout/layout_reply_image_0".equals(tag)) {
          return new LayoutReplyImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_reply_image is invalid. Received: "));
      }
      case  LAYOUT_MAINCHATV2: {
        if ("layout/main_chat_v2_0".equals(tag)) {
          return new MainChatV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for main_chat_v2 is invalid. Received: "));
      }
      case  LAYOUT_MUTENOTIFICATIONDURATIONOPTIONDIALOGFRAGMENT: {
        if ("layout/mute_notification_duration_option_dialog_fragment_0".equals(tag)) {
          return new MuteNotificationDurationOptionDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for mute_notification_duration_option_dialog_fragment is invalid. Received: "));
      }
      // Number 92 has its case near the end because cases are grouped by block. The order within
      // the switch does not affect matching, since each label is a distinct constant.
      case  LAYOUT_FRAGMENTDISPLAYNAME: {
        if ("layout/fragment_display_name_0".equals(tag)) {
          return new FragmentDisplayNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_display_name is invalid. Received: "));
      }
      // Number 93 is the highest number in use. Its tag "layout/fragment_main_chat_0" is also the
      // last key added to InnerLayoutIdLookup.
      case  LAYOUT_FRAGMENTMAINCHAT: {
        if ("layout/fragment_main_chat_0".equals(tag)) {
          return new FragmentMainChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_main_chat is invalid. Received: "));
      }
    }
    // Each id from 51 to 93 has a case above that returns or throws. Ids 94 to 100 would also land
    // in this block and reach this null, since none of them has a case.
    return null;
  }

  /**
   * Returns a new list on each call, holding a new mapper instance per dependency. Layouts and
   * binding variable ids declared in those modules are resolved by those mappers, not by this
   * class. That is why this class can return null for ids it does not know. The list's initial
   * capacity of 6 equals the number of adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx data binding base adapters mapper, from the library itself rather than from a
    // com.lannotix module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Four mappers from other com.lannotix packages follow. Each one is a separate class with its
    // own tables, named DataBinderMapperImpl like this one, so they are written fully qualified.
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    result.add(new com.lannotix.scanner.DataBinderMapperImpl());
    result.add(new com.lannotix.sso.DataBinderMapperImpl());
    // The data binding mapper shipped with the Airbnb Epoxy library, the last of the six
    // dependencies.
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id back into its name by reading InnerBrLookup.brNames. The first
   * call triggers InnerBrLookup's static initializer if it has not run yet.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key with no entry. Any id outside 0 to 65 therefore
    // yields null rather than throwing, and the caller receives that null.
    String tmpResult = InnerBrLookup.brNames.get(localId);
    return tmpResult;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. The id it returns is one that
   * getDataBinder in this class can map, provided the tag is in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read. 0 is also the result for an unknown tag, so a
    // caller cannot tell a missing tag from an unregistered one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    // The Integer is unboxed only after the null check. A tag with no entry therefore returns 0
    // instead of throwing NullPointerException on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds only the static table of binding variable names, read by convertBrIdToString. As a
   * static nested class, it is initialised on first use of its field, not when the outer mapper
   * class loads. The abstract modifier keeps it from being instantiated.
   */
  public abstract static class InnerBrLookup {
      /**
       * The initial capacity of 66 equals the number of puts below, ids 0 through 65.
       */
      public static final SparseArray<String> brNames = new SparseArray<String>(66);
    static {
        // Id 0 is named "_all", unlike the other ids, which each name one variable. From 1 upward
        // the ids run without gaps, and the names are in alphabetical order, ending with viewModel
        // at 65.
        brNames.put(0, "_all");
        brNames.put(1, "action");
        brNames.put(2, "actionIcon");
        brNames.put(3, "adapter");
        brNames.put(4, "address");
        brNames.put(5, "banner");
        brNames.put(6, "chatCoverUrl");
        brNames.put(7, "chatInputLayoutStatus");
        brNames.put(8, "contact");
        // Adding a variable whose name sorts between existing ones shifts the ids after it. Each
        // name here must sit at the same id the binding classes use for that variable, or
        // convertBrIdToString will report the wrong name.
        brNames.put(9, "description");
        brNames.put(10, "displayAsAdmin");
        brNames.put(11, "displayName");
        brNames.put(12, "email");
        brNames.put(13, "errorImageId");
        brNames.put(14, "errorSubTitle");
        brNames.put(15, "errorTitle");
        brNames.put(16, "extraLabel");
        brNames.put(17, "form");
        brNames.put(18, "game");
        brNames.put(19, "groupChannel");
        brNames.put(20, "isBirthdayToday");
        brNames.put(21, "label");
        brNames.put(22, "lastMessageDate");
        brNames.put(23, "member");
        brNames.put(24, "message");
        brNames.put(25, "mobilePhoneTextWatcher");
        brNames.put(26, "model");
        brNames.put(27, "onChannelClicked");
        brNames.put(28, "onChannelsClicked");
        brNames.put(29, "onChatClicked");
        brNames.put(30, "onChoosePresetClicked");
        brNames.put(31, "onCloseClicked");
        brNames.put(32, "onCloseClickedListener");
        brNames.put(33, "onCommunitiesClicked");
        brNames.put(34, "onConversationClicked");
        brNames.put(35, "onDeletePhotoClicked");
        brNames.put(36, "onFollowClicked");
        brNames.put(37, "onFriendsClicked");
        brNames.put(38, "onGameClicked");
        brNames.put(39, "onGiftBannerClicked");
        brNames.put(40, "onJoinClicked");
        brNames.put(41, "onJoinClickedListener");
        brNames.put(42, "onJoinedCommunityClicked");
        brNames.put(43, "onLoginClicked");
        brNames.put(44, "onMessageRequestClicked");
        brNames.put(45, "onMoreClicked");
        brNames.put(46, "onObreLiaClicked");
        brNames.put(47, "onRefreshClickedListener");
        brNames.put(48, "onReloadClickedListener");
        brNames.put(49, "onSearchClicked");
        brNames.put(50, "onSelectImageClicked");
        brNames.put(51, "onSendClickedListener");
        brNames.put(52, "onUploadClicked");
        brNames.put(53, "onUserClicked");
        brNames.put(54, "purpose");
        brNames.put(55, "retryClickListener");
        brNames.put(56, "setGroupEnabled");
        brNames.put(57, "showEmptyAppContacts");
        brNames.put(58, "showGroupNameErrorIcon");
        brNames.put(59, "status");
        brNames.put(60, "stickyDateStatus");
        brNames.put(61, "subTitle");
        brNames.put(62, "title");
        brNames.put(63, "user");
        brNames.put(64, "value");
        // 65 is the highest id. convertBrIdToString(66) finds no entry and returns null.
        brNames.put(65, "viewModel");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id for getLayoutId. Every key is the same
   * literal that a switch case compares against. Because of that, getLayoutId(tag) followed by
   * getDataBinder with the returned id reaches a case whose tag check passes for a view carrying
   * that tag. Like InnerBrLookup, the table is built on first use of this nested class.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * The argument is an initial capacity for the HashMap, not a limit. The map resizes as the
     * puts below exceed its load threshold.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(91);
    static {
      // Worked path: getLayoutId("layout/chat_reward_received_success_bubble_0") returns
      // R.layout.chat_reward_received_success_bubble. getDataBinder maps that id to local number
      // 1, which gives block (1 - 1) / 50 = 0. The first case then checks the same tag and builds
      // ChatRewardReceivedSuccessBubbleBindingImpl.
      layoutIdMap.put("layout/chat_reward_received_success_bubble_0", R.layout.chat_reward_received_success_bubble);
      layoutIdMap.put("layout/chat_reward_sent_success_bubble_0", R.layout.chat_reward_sent_success_bubble);
      layoutIdMap.put("layout/chat_toolbar_0", R.layout.chat_toolbar);
      layoutIdMap.put("layout/dialog_chat_image_send_0", R.layout.dialog_chat_image_send);
      layoutIdMap.put("layout/dialog_report_message_0", R.layout.dialog_report_message);
      layoutIdMap.put("layout/dialog_user_invite_0", R.layout.dialog_user_invite);
      layoutIdMap.put("layout/fragment_add_group_members_0", R.layout.fragment_add_group_members);
      layoutIdMap.put("layout/fragment_all_communities_0", R.layout.fragment_all_communities);
      layoutIdMap.put("layout/fragment_channels_sendbird_0", R.layout.fragment_channels_sendbird);
      layoutIdMap.put("layout/fragment_channels_tab_sendbird_0", R.layout.fragment_channels_tab_sendbird);
      layoutIdMap.put("layout/fragment_chat_0", R.layout.fragment_chat);
      layoutIdMap.put("layout/fragment_chat_dialog_delete_photo_0", R.layout.fragment_chat_dialog_delete_photo);
      layoutIdMap.put("layout/fragment_chat_image_dialog_0", R.layout.fragment_chat_image_dialog);
      layoutIdMap.put("layout/fragment_chat_interstitial_0", R.layout.fragment_chat_interstitial);
      layoutIdMap.put("layout/fragment_chat_members_0", R.layout.fragment_chat_members);
      layoutIdMap.put("layout/fragment_chat_theme_selection_0", R.layout.fragment_chat_theme_selection);
      layoutIdMap.put("layout/fragment_chat_tutorial_0", R.layout.fragment_chat_tutorial);
      layoutIdMap.put("layout/fragment_chat_wallpaper_preview_0", R.layout.fragment_chat_wallpaper_preview);
      layoutIdMap.put("layout/fragment_chat_wallpaper_selection_0", R.layout.fragment_chat_wallpaper_selection);
      layoutIdMap.put("layout/fragment_communities_sendbird_0", R.layout.fragment_communities_sendbird);
      layoutIdMap.put("layout/fragment_contact_list_0", R.layout.fragment_contact_list);
      layoutIdMap.put("layout/fragment_dialog_chat_tnc_0", R.layout.fragment_dialog_chat_tnc);
      layoutIdMap.put("layout/fragment_dialog_external_link_0", R.layout.fragment_dialog_external_link);
      layoutIdMap.put("layout/fragment_full_image_overlay_0", R.layout.fragment_full_image_overlay);
      layoutIdMap.put("layout/fragment_game_consent_page_0", R.layout.fragment_game_consent_page);
      layoutIdMap.put("layout/fragment_game_list_0", R.layout.fragment_game_list);
      layoutIdMap.put("layout/fragment_group_detail_0", R.layout.fragment_group_detail);
      layoutIdMap.put("layout/fragment_message_request_0", R.layout.fragment_message_request);
      layoutIdMap.put("layout/fragment_new_chat_more_options_0", R.layout.fragment_new_chat_more_options);
      layoutIdMap.put("layout/fragment_player_0", R.layout.fragment_player);
      layoutIdMap.put("layout/fragment_profile_qr_0", R.layout.fragment_profile_qr);
      // The key follows the layout file name fragment_red_games, matching the literal in the
      // LAYOUT_FRAGMENTREDGAMES case, even though the binding class built for it is
      // FragmentObreLiaBindingImpl.
      layoutIdMap.put("layout/fragment_red_games_0", R.layout.fragment_red_games);
      layoutIdMap.put("layout/fragment_search_user_0", R.layout.fragment_search_user);
      layoutIdMap.put("layout/fragment_set_group_details_0", R.layout.fragment_set_group_details);
      layoutIdMap.put("layout/fragment_single_chat_0", R.layout.fragment_single_chat);
      layoutIdMap.put("layout/groupchat_details_toolbar_0", R.layout.groupchat_details_toolbar);
      layoutIdMap.put("layout/item_admin_groupchannel_message_0", R.layout.item_admin_groupchannel_message);
      layoutIdMap.put("layout/item_admin_image_0", R.layout.item_admin_image);
      layoutIdMap.put("layout/item_admin_message_0", R.layout.item_admin_message);
      layoutIdMap.put("layout/item_community_0", R.layout.item_community);
      layoutIdMap.put("layout/item_contsant_points_adapter_0", R.layout.item_contsant_points_adapter);
      layoutIdMap.put("layout/item_conversation_0", R.layout.item_conversation);
      layoutIdMap.put("layout/item_empty_conversations_0", R.layout.item_empty_conversations);
      layoutIdMap.put("layout/item_empty_message_request_0", R.layout.item_empty_message_request);
      layoutIdMap.put("layout/item_empty_search_nickname_0", R.layout.item_empty_search_nickname);
      layoutIdMap.put("layout/item_empty_user_list_0", R.layout.item_empty_user_list);
      layoutIdMap.put("layout/item_error_conversations_0", R.layout.item_error_conversations);
      layoutIdMap.put("layout/item_featured_channel_0", R.layout.item_featured_channel);
      layoutIdMap.put("layout/item_game_0", R.layout.item_game);
      layoutIdMap.put("layout/item_games_banner_0", R.layout.item_games_banner);
      layoutIdMap.put("layout/item_gift_page_0", R.layout.item_gift_page);
      layoutIdMap.put("layout/item_header_messages_0", R.layout.item_header_messages);
      layoutIdMap.put("layout/item_header_more_0", R.layout.item_header_more);
      layoutIdMap.put("layout/item_joined_community_0", R.layout.item_joined_community);
      layoutIdMap.put("layout/item_login_view_0", R.layout.item_login_view);
      layoutIdMap.put("layout/item_member_0", R.layout.item_member);
      layoutIdMap.put("layout/item_message_request_0", R.layout.item_message_request);
      layoutIdMap.put("layout/item_public_channel_0", R.layout.item_public_channel);
      layoutIdMap.put("layout/item_received_gif_0", R.layout.item_received_gif);
      layoutIdMap.put("layout/item_received_image_0", R.layout.item_received_image);
      layoutIdMap.put("layout/item_received_image_with_caption_0", R.layout.item_received_image_with_caption);
      layoutIdMap.put("layout/item_received_message_0", R.layout.item_received_message);
      layoutIdMap.put("layout/item_recent_channel_0", R.layout.item_recent_channel);
      // These five item_obrelia keys line up with the REDGAMES constants 64 to 68. getLayoutId
      // returns their R.layout ids, and INTERNAL_LAYOUT_ID_LOOKUP maps those ids back to 64 to 68.
      layoutIdMap.put("layout/item_obrelia_action_games_layout_0", R.layout.item_obrelia_action_games_layout);
      layoutIdMap.put("layout/item_obrelia_categories_layout_0", R.layout.item_obrelia_categories_layout);
      layoutIdMap.put("layout/item_obrelia_featured_layout_0", R.layout.item_obrelia_featured_layout);
      layoutIdMap.put("layout/item_obrelia_most_played_layout_0", R.layout.item_obrelia_most_played_layout);
      layoutIdMap.put("layout/item_row_obrelia_parent_0", R.layout.item_row_obrelia_parent);
      layoutIdMap.put("layout/item_search_user_0", R.layout.item_search_user);
      layoutIdMap.put("layout/item_sent_image_0", R.layout.item_sent_image);
      layoutIdMap.put("layout/item_sent_image_with_caption_0", R.layout.item_sent_image_with_caption);
      layoutIdMap.put("layout/item_sent_message_0", R.layout.item_sent_message);
      layoutIdMap.put("layout/item_sent_video_0", R.layout.item_sent_video);
      layoutIdMap.put("layout/item_support_banner_0", R.layout.item_support_banner);
      layoutIdMap.put("layout/item_tile_card_view_0", R.layout.item_tile_card_view);
      layoutIdMap.put("layout/layout_chat_input_0", R.layout.layout_chat_input);
      layoutIdMap.put("layout/layout_conversation_invite_0", R.layout.layout_conversation_invite);
      layoutIdMap.put("layout/layout_conversation_waiting_0", R.layout.layout_conversation_waiting);
      layoutIdMap.put("layout/layout_empty_app_contact_0", R.layout.layout_empty_app_contact);
      layoutIdMap.put("layout/layout_fetch_messages_error_0", R.layout.layout_fetch_messages_error);
      layoutIdMap.put("layout/layout_image_only_0", R.layout.layout_image_only);
      layoutIdMap.put("layout/layout_item_channels_0", R.layout.layout_item_channels);
      layoutIdMap.put("layout/layout_item_contacts_0", R.layout.layout_item_contacts);
      layoutIdMap.put("layout/layout_item_join_flight_chat_0", R.layout.layout_item_join_flight_chat);
      layoutIdMap.put("layout/layout_item_seperator_0", R.layout.layout_item_seperator);
      layoutIdMap.put("layout/layout_item_support_0", R.layout.layout_item_support);
      layoutIdMap.put("layout/layout_list_item_games_0", R.layout.layout_list_item_games);
      layoutIdMap.put("layout/layout_pin_message_0", R.layout.layout_pin_message);
      layoutIdMap.put("layout/layout_reply_image_0", R.layout.layout_reply_image);
      // "layout/main_chat_v2_0" maps to R.layout.main_chat_v2, local number 90, which falls in
      // block 1: (90 - 1) / 50 = 1.
      layoutIdMap.put("layout/main_chat_v2_0", R.layout.main_chat_v2);
      layoutIdMap.put("layout/mute_notification_duration_option_dialog_fragment_0", R.layout.mute_notification_duration_option_dialog_fragment);
      layoutIdMap.put("layout/fragment_display_name_0", R.layout.fragment_display_name);
      // The last key matches the last case, number 93. A new layout added after it needs a key
      // here as well as its lookup entry and case, or getLayoutId will return 0 for its tag.
      layoutIdMap.put("layout/fragment_main_chat_0", R.layout.fragment_main_chat);
    }
  }
}
