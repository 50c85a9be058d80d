/*
 * Maps layout ids and tags to binding classes for the com.lannotix.gift package, which has one
 * bound layout, fragment_voucher. getDataBinder looks up the layout id in a local table, checks
 * the root view's tag and creates FragmentVoucherBindingImpl. getLayoutId goes the other way, from
 * a tag to a layout id. collectDependencies returns the mappers of other packages for lookups this
 * one does not answer. convertBrIdToString turns variable ids into names using a fixed table.
 */
package com.lannotix.gift;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.request.MiscHelpers;

import com.lannotix.gift.databinding.FragmentVoucherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This local number must stay above zero, because a missing key in the lookup yields 0, which
   * getDataBinder treats as an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTVOUCHER = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher, LAYOUT_FRAGMENTVOUCHER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any layout id not in the table falls
    // through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTVOUCHER: {
          // The root's tag must be exactly this string. A tag for any other layout or variant is
          // rejected with the received value in the message rather than bound to the wrong class.
          if ("layout/fragment_voucher_0".equals(tag)) {
            return new FragmentVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_voucher is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must carry a tag. No binding is built from multiple root
    // views, so this method returns null in every case that does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value meaning no layout, without touching the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id missing from the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.chat.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids 0 to 65 map to variable names, with "_all" at 0 and the rest in sorted order, so a name's
   * id follows from its position in this list.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(66);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "actionIcon");
      sKeys.put(3, "adapter");
      sKeys.put(4, "address");
      sKeys.put(5, "banner");
      sKeys.put(6, "chatCoverUrl");
      sKeys.put(7, "chatInputLayoutStatus");
      sKeys.put(8, "contact");
      sKeys.put(9, "description");
      sKeys.put(10, "displayAsAdmin");
      sKeys.put(11, "displayName");
      sKeys.put(12, "email");
      sKeys.put(13, "errorImageId");
      sKeys.put(14, "errorSubTitle");
      sKeys.put(15, "errorTitle");
      sKeys.put(16, "extraLabel");
      sKeys.put(17, "form");
      sKeys.put(18, "game");
      sKeys.put(19, "groupChannel");
      sKeys.put(20, "isBirthdayToday");
      sKeys.put(21, "label");
      sKeys.put(22, "lastMessageDate");
      sKeys.put(23, "member");
      sKeys.put(24, "message");
      sKeys.put(25, "mobilePhoneTextWatcher");
      sKeys.put(26, "model");
      sKeys.put(27, "onChannelClicked");
      sKeys.put(28, "onChannelsClicked");
      sKeys.put(29, "onChatClicked");
      sKeys.put(30, "onChoosePresetClicked");
      sKeys.put(31, "onCloseClicked");
      sKeys.put(32, "onCloseClickedListener");
      sKeys.put(33, "onCommunitiesClicked");
      sKeys.put(34, "onConversationClicked");
      sKeys.put(35, "onDeletePhotoClicked");
      sKeys.put(36, "onFollowClicked");
      sKeys.put(37, "onFriendsClicked");
      sKeys.put(38, "onGameClicked");
      sKeys.put(39, "onGiftBannerClicked");
      sKeys.put(40, "onJoinClicked");
      sKeys.put(41, "onJoinClickedListener");
      sKeys.put(42, "onJoinedCommunityClicked");
      sKeys.put(43, "onLoginClicked");
      sKeys.put(44, "onMessageRequestClicked");
      sKeys.put(45, "onMoreClicked");
      sKeys.put(46, "onObreLiaClicked");
      sKeys.put(47, "onRefreshClickedListener");
      sKeys.put(48, "onReloadClickedListener");
      sKeys.put(49, "onSearchClicked");
      sKeys.put(50, "onSelectImageClicked");
      sKeys.put(51, "onSendClickedListener");
      sKeys.put(52, "onUploadClicked");
      sKeys.put(53, "onUserClicked");
      sKeys.put(54, "purpose");
      sKeys.put(55, "retryClickListener");
      sKeys.put(56, "setGroupEnabled");
      sKeys.put(57, "showEmptyAppContacts");
      sKeys.put(58, "showGroupNameErrorIcon");
      sKeys.put(59, "status");
      sKeys.put(60, "stickyDateStatus");
      sKeys.put(61, "subTitle");
      sKeys.put(62, "title");
      sKeys.put(63, "user");
      sKeys.put(64, "value");
      sKeys.put(65, "viewModel");
    }
  }

  /**
   * Inverse of the layout table: the tag string on the root of fragment_voucher maps back to its
   * resource id, and getDataBinder checks for that same string.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_voucher_0", com.lannotix.gift.R.layout.fragment_voucher);
    }
  }
}
