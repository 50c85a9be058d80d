/*
 * Maps the account module's layout resources to their generated data-binding classes. A layout id
 * is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching BindingImpl is
 * built around the view. getLayoutId works the other way, turning such a tag back into a layout
 * id, and convertBrIdToString turns a numeric binding-variable id into its name.
 * collectDependencies lists the mappers of the other modules and libraries. All tables are filled
 * in static initializers and no code here changes them later.
 */
package com.lannotix.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.account.databinding.FragmentAccountFriendsListBindingImpl;
import com.lannotix.account.databinding.FragmentFontSettingsBindingImpl;
import com.lannotix.account.databinding.FragmentIngraphSocialProfileBindingImpl;
import com.lannotix.account.databinding.FragmentInterestsChipBindingImpl;
import com.lannotix.account.databinding.FragmentRecommendedPostsBindingImpl;
import com.lannotix.account.databinding.FragmentVisitedCountriesBindingImpl;
import com.lannotix.account.databinding.FragmentVisitedCountrySelectionBindingImpl;
import com.lannotix.account.databinding.LayoutAccountSocialProfileBindingImpl;
import com.lannotix.account.databinding.LayoutBirthdayNotificationBindingImpl;
import com.lannotix.account.databinding.LayoutEmptyFriendsBindingImpl;
import com.lannotix.account.databinding.SubmenuStaticViewBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 11 and none is 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder treats 0 as "not one of this module's layouts", so a constant of 0 would
   * make its layout unreachable.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTFRIENDSLIST = 1;

  private static final int LAYOUT_FRAGMENTFONTSETTINGS = 2;

  private static final int LAYOUT_FRAGMENTINGRAPHSOCIALPROFILE = 3;

  private static final int LAYOUT_FRAGMENTINTERESTSCHIP = 4;

  private static final int LAYOUT_FRAGMENTRECOMMENDEDPOSTS = 5;

  private static final int LAYOUT_FRAGMENTVISITEDCOUNTRIES = 6;

  private static final int LAYOUT_FRAGMENTVISITEDCOUNTRYSELECTION = 7;

  private static final int LAYOUT_LAYOUTACCOUNTSOCIALPROFILE = 8;

  private static final int LAYOUT_LAYOUTBIRTHDAYNOTIFICATION = 9;

  private static final int LAYOUT_LAYOUTEMPTYFRIENDS = 10;

  private static final int LAYOUT_SUBMENUSTATICVIEW = 11;

  /**
   * Keyed by R.layout id, with the local constant as the value. The initial capacity of 11 equals
   * the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each layout added here needs a matching switch case in getDataBinder and a matching tag
    // entry in InnerLayoutIdLookup, or it will not bind.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.account.R.layout.fragment_account_friends_list, LAYOUT_FRAGMENTACCOUNTFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.account.R.layout.fragment_font_settings, LAYOUT_FRAGMENTFONTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.account.R.layout.fragment_ingraph_social_profile, LAYOUT_FRAGMENTINGRAPHSOCIALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.account.R.layout.fragment_interests_chip, LAYOUT_FRAGMENTINTERESTSCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.account.R.layout.fragment_recommended_posts, LAYOUT_FRAGMENTRECOMMENDEDPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.account.R.layout.fragment_visited_countries, LAYOUT_FRAGMENTVISITEDCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.account.R.layout.fragment_visited_country_selection, LAYOUT_FRAGMENTVISITEDCOUNTRYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.account.R.layout.layout_account_social_profile, LAYOUT_LAYOUTACCOUNTSOCIALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.account.R.layout.layout_birthday_notification, LAYOUT_LAYOUTBIRTHDAYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.account.R.layout.layout_empty_friends, LAYOUT_LAYOUTEMPTYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.account.R.layout.submenu_static_view, LAYOUT_SUBMENUSTATICVIEW);
  }

  /**
   * Builds the binding for a single-root layout. The lookup rejects unknown layouts, a missing tag
   * throws RuntimeException, a wrong tag throws IllegalArgumentException, and only an exact tag
   * match creates the BindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id this module does not own, get yields 0, the if is skipped and the method
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACCOUNTFRIENDSLIST: {
          // The literal is compared with equals on the tag, so a tag that is not a String, or a
          // string such as "layout/fragment_account_friends_list_1", fails the check and reaches
          // the throw below.
          if("layout/fragment_account_friends_list_0".equals(tag)) {
            return new FragmentAccountFriendsListBindingImpl(component, view);
          }
          // The message is built by MiscHelpers.appendObject from the received tag and this fixed
          // text, so the exception names the tag that did not match.
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_account_friends_list is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTFONTSETTINGS: {
          if("layout/fragment_font_settings_0".equals(tag)) {
            return new FragmentFontSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_font_settings is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTINGRAPHSOCIALPROFILE: {
          if("layout/fragment_ingraph_social_profile_0".equals(tag)) {
            return new FragmentIngraphSocialProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_ingraph_social_profile is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTINTERESTSCHIP: {
          if("layout/fragment_interests_chip_0".equals(tag)) {
            return new FragmentInterestsChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_interests_chip is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTRECOMMENDEDPOSTS: {
          if("layout/fragment_recommended_posts_0".equals(tag)) {
            return new FragmentRecommendedPostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_recommended_posts is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTVISITEDCOUNTRIES: {
          if("layout/fragment_visited_countries_0".equals(tag)) {
            return new FragmentVisitedCountriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_visited_countries is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTVISITEDCOUNTRYSELECTION: {
          if("layout/fragment_visited_country_selection_0".equals(tag)) {
            return new FragmentVisitedCountrySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_visited_country_selection is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTACCOUNTSOCIALPROFILE: {
          if("layout/layout_account_social_profile_0".equals(tag)) {
            return new LayoutAccountSocialProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_account_social_profile is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTBIRTHDAYNOTIFICATION: {
          if("layout/layout_birthday_notification_0".equals(tag)) {
            return new LayoutBirthdayNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_birthday_notification is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTEMPTYFRIENDS: {
          if("layout/layout_empty_friends_0".equals(tag)) {
            return new LayoutEmptyFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_empty_friends is invalid. Received: "));
        }
        case  LAYOUT_SUBMENUSTATICVIEW: {
          if("layout/submenu_static_view_0".equals(tag)) {
            return new SubmenuStaticViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for submenu_static_view is invalid. Received: "));
        }
      }
    }
    // Reached only when the layout id is unknown. Every known case either returns or throws.
    return null;
  }

  /**
   * The multi-root form. A null or empty array gives null before any lookup. For a known layout it
   * still checks that the first view has a tag, but no layout in this table has a multi-root case,
   * so the result is null either way.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. The other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned for both known and unknown layouts once the tag check passes.
    return null;
  }
  /**
   * Returns six mappers: the library's base adapters plus the chat, core, phoenix, scanner and sso
   * modules. The capacity of 6 matches the number of add calls, and a new list is built on each
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.chat.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    result.add(new com.lannotix.scanner.DataBinderMapperImpl());
    result.add(new com.lannotix.sso.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup.brNames. For example, 63 gives "user" and 0 gives "_all".
   * SparseArray.get returns null for an id outside 0..65.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.brNames.get(localId);
  }

  /**
   * Turns a tag such as "layout/fragment_font_settings_0" into R.layout.fragment_font_settings.
   * INTERNAL_LAYOUT_ID_LOOKUP then maps that id to local id 2.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key comes back as null. The next line turns that
    // into 0 rather than unboxing it, which would throw.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps binding-variable ids 0 through 65 to their names, 66 entries in all, which matches the
   * initial capacity. The ids are consecutive, so each name sits at its own index with no gaps.
   */
  public static abstract class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(66);
    static {
      // Id 0 is the "_all" entry. The variable names start at id 1.
      brNames.put(0, "_all");
      brNames.put(1, "action");
      brNames.put(2, "actionIcon");
      brNames.put(3, "adapter");
      brNames.put(4, "address");
      brNames.put(5, "banner");
      brNames.put(6, "chatCoverUrl");
      brNames.put(7, "chatInputLayoutStatus");
      brNames.put(8, "contact");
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
      brNames.put(65, "viewModel");
    }
  }

  /**
   * The reverse table used by getLayoutId. Its keys must stay identical to the tag literals tested
   * in getDataBinder. If one is renamed and the other is not, getLayoutId and getDataBinder no
   * longer agree for that layout.
   */
  public static abstract class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(11);

    static {
      // Every key follows the pattern "layout/" plus the layout file name plus "_0". This is the
      // only tag form getDataBinder accepts for each layout.
      layoutIds.put("layout/fragment_account_friends_list_0", com.lannotix.account.R.layout.fragment_account_friends_list);
      layoutIds.put("layout/fragment_font_settings_0", com.lannotix.account.R.layout.fragment_font_settings);
      layoutIds.put("layout/fragment_ingraph_social_profile_0", com.lannotix.account.R.layout.fragment_ingraph_social_profile);
      layoutIds.put("layout/fragment_interests_chip_0", com.lannotix.account.R.layout.fragment_interests_chip);
      layoutIds.put("layout/fragment_recommended_posts_0", com.lannotix.account.R.layout.fragment_recommended_posts);
      layoutIds.put("layout/fragment_visited_countries_0", com.lannotix.account.R.layout.fragment_visited_countries);
      layoutIds.put("layout/fragment_visited_country_selection_0", com.lannotix.account.R.layout.fragment_visited_country_selection);
      layoutIds.put("layout/layout_account_social_profile_0", com.lannotix.account.R.layout.layout_account_social_profile);
      layoutIds.put("layout/layout_birthday_notification_0", com.lannotix.account.R.layout.layout_birthday_notification);
      layoutIds.put("layout/layout_empty_friends_0", com.lannotix.account.R.layout.layout_empty_friends);
      layoutIds.put("layout/submenu_static_view_0", com.lannotix.account.R.layout.submenu_static_view);
    }
  }
}
