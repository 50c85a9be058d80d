/*
 * Data-binding mapper for the homepage module, which has one layout, fragment_home_v3.
 * getDataBinder turns a layout resource id into a local constant. It checks that the inflated
 * root's tag is "layout/fragment_home_v3_0" and then builds FragmentHomeV3BindingImpl. getLayoutId
 * does the reverse, from tag text to layout resource id. convertBrIdToString names binding
 * variable ids 0 to 69. collectDependencies lists the eight mappers of the modules this one
 * depends on, so layouts and variables from those modules can also be resolved.
 */
package com.lannotix.homepage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.homepage.databinding.FragmentHomeV3BindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must be above 0, because SparseIntArray.get returns 0 for a missing key and getDataBinder
   * treats 0 as "not this module's layout".
   */
  private static final int LAYOUT_FRAGMENTHOMEV3 = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // The lookup's only entry, so any other layout id reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_v3, LAYOUT_FRAGMENTHOMEV3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For any layoutId other than fragment_home_v3, localizedLayoutId is 0 and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The layout's root must carry a tag; without one the tag cannot be matched.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOMEV3: {
          // Only the exact tag "layout/fragment_home_v3_0" builds the binding; any other non-null
          // tag throws IllegalArgumentException, with a message built from the tag by
          // MiscHelpers.appendObject.
          if ("layout/fragment_home_v3_0".equals(tag)) {
            return new FragmentHomeV3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_home_v3 is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty views array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even for fragment_home_v3 this overload builds
      // no binding and returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // "layout/fragment_home_v3_0" gives R.layout.fragment_home_v3; any other tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 69.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.account.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.genericcountrylisting.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    result.add(new com.lannotix.postbooking.DataBinderMapperImpl());
    result.add(new com.lannotix.sso.DataBinderMapperImpl());
    result.add(new com.lannotix.teltezo.DataBinderMapperImpl());
    return result;
  }

  public abstract static class InnerBrLookup {
    /**
     * Capacity 70 fits ids 0 through 69, each key being the id of its own put.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(70);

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
      sKeys.put(17, "firstName");
      sKeys.put(18, "form");
      sKeys.put(19, "game");
      sKeys.put(20, "groupChannel");
      sKeys.put(21, "isBirthdayToday");
      sKeys.put(22, "isUpdate");
      sKeys.put(23, "label");
      sKeys.put(24, "lastMessageDate");
      sKeys.put(25, "lastName");
      sKeys.put(26, "member");
      sKeys.put(27, "message");
      sKeys.put(28, "mobilePhoneTextWatcher");
      sKeys.put(29, "model");
      sKeys.put(30, "nationality");
      sKeys.put(31, "onChannelClicked");
      sKeys.put(32, "onChannelsClicked");
      sKeys.put(33, "onChatClicked");
      sKeys.put(34, "onChoosePresetClicked");
      sKeys.put(35, "onCloseClicked");
      sKeys.put(36, "onCloseClickedListener");
      sKeys.put(37, "onCommunitiesClicked");
      sKeys.put(38, "onConversationClicked");
      sKeys.put(39, "onDeletePhotoClicked");
      sKeys.put(40, "onFollowClicked");
      sKeys.put(41, "onFriendsClicked");
      sKeys.put(42, "onGameClicked");
      sKeys.put(43, "onGiftBannerClicked");
      sKeys.put(44, "onJoinClicked");
      sKeys.put(45, "onJoinClickedListener");
      sKeys.put(46, "onJoinedCommunityClicked");
      sKeys.put(47, "onLoginClicked");
      sKeys.put(48, "onMessageRequestClicked");
      sKeys.put(49, "onMoreClicked");
      sKeys.put(50, "onObreLiaClicked");
      sKeys.put(51, "onRefreshClickedListener");
      sKeys.put(52, "onReloadClickedListener");
      sKeys.put(53, "onSearchClicked");
      sKeys.put(54, "onSelectImageClicked");
      sKeys.put(55, "onSendClickedListener");
      sKeys.put(56, "onUploadClicked");
      sKeys.put(57, "onUserClicked");
      sKeys.put(58, "purpose");
      sKeys.put(59, "retryClickListener");
      sKeys.put(60, "setGroupEnabled");
      sKeys.put(61, "showEmptyAppContacts");
      sKeys.put(62, "showGroupNameErrorIcon");
      sKeys.put(63, "status");
      sKeys.put(64, "stickyDateStatus");
      sKeys.put(65, "subTitle");
      sKeys.put(66, "title");
      sKeys.put(67, "user");
      sKeys.put(68, "value");
      sKeys.put(69, "viewModel");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    /**
     * Tag to layout resource id, the inverse of the single INTERNAL_LAYOUT_ID_LOOKUP entry, read
     * by getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_home_v3_0", R.layout.fragment_home_v3);
    }
  }
}
