/*
 * Acts as the data-binding mapper for this module, but it binds no layouts of its own.
 * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.layoutIds are both empty, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for every tag. collectDependencies
 * supplies the mappers of the base adapters library and of the other lannotix modules, which the
 * data-binding framework consults for layouts this one does not know. convertBrIdToString
 * translates binding-variable ids through the InnerBrLookup table.
 */
package com.lannotix.rn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty, so get returns SparseIntArray's default of 0 for every layout id and the positive-id
   * branches below are never entered.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout is not handled here; known layouts would map to positive local
    // ids.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout needs its tag on the root view, because the binding is chosen from that
        // tag, so this fails at once instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below, so a null or empty array yields null rather than an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first of the views is checked for a tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.chat.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.inappfeedback.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    result.add(new com.lannotix.postbooking.DataBinderMapperImpl());
    result.add(new com.lannotix.sso.DataBinderMapperImpl());
    result.add(new com.lannotix.teltezo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids outside 0 to 69, so for example 5 returns "banner" and
    // 70 returns null.
    String tmpVar = InnerBrLookup.brNames.get(localId);
    return tmpVar;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // Unboxing a missing entry would throw NullPointerException, so absence is mapped to 0; with
    // the map empty, every tag ends up here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Binding-variable names keyed by id: 0 is "_all" and ids 1 to 69 follow the names in
   * alphabetical order, so each name is found by direct lookup.
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 70 equals the number of entries put below.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(70);
    static {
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
      brNames.put(17, "firstName");
      brNames.put(18, "form");
      brNames.put(19, "game");
      brNames.put(20, "groupChannel");
      brNames.put(21, "isBirthdayToday");
      brNames.put(22, "isUpdate");
      brNames.put(23, "label");
      brNames.put(24, "lastMessageDate");
      brNames.put(25, "lastName");
      brNames.put(26, "member");
      brNames.put(27, "message");
      brNames.put(28, "mobilePhoneTextWatcher");
      brNames.put(29, "model");
      brNames.put(30, "nationality");
      brNames.put(31, "onChannelClicked");
      brNames.put(32, "onChannelsClicked");
      brNames.put(33, "onChatClicked");
      brNames.put(34, "onChoosePresetClicked");
      brNames.put(35, "onCloseClicked");
      brNames.put(36, "onCloseClickedListener");
      brNames.put(37, "onCommunitiesClicked");
      brNames.put(38, "onConversationClicked");
      brNames.put(39, "onDeletePhotoClicked");
      brNames.put(40, "onFollowClicked");
      brNames.put(41, "onFriendsClicked");
      brNames.put(42, "onGameClicked");
      brNames.put(43, "onGiftBannerClicked");
      brNames.put(44, "onJoinClicked");
      brNames.put(45, "onJoinClickedListener");
      brNames.put(46, "onJoinedCommunityClicked");
      brNames.put(47, "onLoginClicked");
      brNames.put(48, "onMessageRequestClicked");
      brNames.put(49, "onMoreClicked");
      brNames.put(50, "onObreLiaClicked");
      brNames.put(51, "onRefreshClickedListener");
      brNames.put(52, "onReloadClickedListener");
      brNames.put(53, "onSearchClicked");
      brNames.put(54, "onSelectImageClicked");
      brNames.put(55, "onSendClickedListener");
      brNames.put(56, "onUploadClicked");
      brNames.put(57, "onUserClicked");
      brNames.put(58, "purpose");
      brNames.put(59, "retryClickListener");
      brNames.put(60, "setGroupEnabled");
      brNames.put(61, "showEmptyAppContacts");
      brNames.put(62, "showGroupNameErrorIcon");
      brNames.put(63, "status");
      brNames.put(64, "stickyDateStatus");
      brNames.put(65, "subTitle");
      brNames.put(66, "title");
      brNames.put(67, "user");
      brNames.put(68, "value");
      brNames.put(69, "viewModel");
    }
  }

  /**
   * Holds no entries, which is why getLayoutId above can only return 0.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
