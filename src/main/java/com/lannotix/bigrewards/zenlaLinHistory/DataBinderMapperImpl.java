/*
 * Turns a layout resource id and the tag on an inflated root view into the matching binding object
 * for nine layouts of this package, and answers the reverse lookups asked of a mapper.
 * getDataBinder first maps the resource id to a local code through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then requires the root's tag to equal the one "layout/<name>_0" string of that layout before
 * constructing its ...BindingImpl. getLayoutId maps such a tag back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names a numeric binding id through InnerBrLookup.
 * collectDependencies returns the mappers of four other packages alongside this one.
 */
package com.lannotix.bigrewards.zenlaLinHistory;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.bigrewards.zenlaLinHistory.databinding.FooterLayoutBindingImpl;
import com.lannotix.bigrewards.zenlaLinHistory.databinding.FragmentExpiringBigPointsBindingImpl;
import com.lannotix.bigrewards.zenlaLinHistory.databinding.FragmentPointTransactionHistoryBindingImpl;
import com.lannotix.bigrewards.zenlaLinHistory.databinding.FragmentWithheldBigPointsBindingImpl;
import com.lannotix.bigrewards.zenlaLinHistory.databinding.HeaderLayoutBindingImpl;
import com.lannotix.bigrewards.zenlaLinHistory.databinding.ItemListTransactionsBindingImpl;
import com.lannotix.bigrewards.zenlaLinHistory.databinding.NoTransactionLayoutBindingImpl;
import com.lannotix.bigrewards.zenlaLinHistory.databinding.TransactionRowBindingImpl;
import com.lannotix.bigrewards.zenlaLinHistory.databinding.WithheldPointsLayoutBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 9 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as "not a layout of this package".
   */
  private static final int LAYOUT_FOOTERLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTEXPIRINGBIGPOINTS = 2;

  private static final int LAYOUT_FRAGMENTPOINTTRANSACTIONHISTORY = 3;

  private static final int LAYOUT_FRAGMENTWITHHELDBIGPOINTS = 4;

  private static final int LAYOUT_HEADERLAYOUT = 5;

  private static final int LAYOUT_ITEMLISTTRANSACTIONS = 6;

  private static final int LAYOUT_NOTRANSACTIONLAYOUT = 7;

  private static final int LAYOUT_TRANSACTIONROW = 8;

  private static final int LAYOUT_WITHHELDPOINTSLAYOUT = 9;

  /**
   * Maps resource id to local code for the nine layouts; the static block below fills it once when
   * the class is loaded, and the capacity of 9 matches those entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_layout, LAYOUT_FOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expiring_big_points, LAYOUT_FRAGMENTEXPIRINGBIGPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_transaction_history, LAYOUT_FRAGMENTPOINTTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withheld_big_points, LAYOUT_FRAGMENTWITHHELDBIGPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout, LAYOUT_HEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_transactions, LAYOUT_ITEMLISTTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_transaction_layout, LAYOUT_NOTRANSACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_row, LAYOUT_TRANSACTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withheld_points_layout, LAYOUT_WITHHELDPOINTSLAYOUT);
  }

  /**
   * Handles a single root view. An unknown resource id gives code 0 and returns null without
   * reading the tag. For a known id, a missing tag throws RuntimeException. A tag other than the
   * expected string throws IllegalArgumentException, whose message MiscHelpers.appendObject builds
   * from the tag and the text. Example: R.layout.transaction_row gives code 8, the tag must equal
   * "layout/transaction_row_0", and a TransactionRowBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the nine codes has a case that either returns or throws, so no known code reaches
      // the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_FOOTERLAYOUT: {
          if ("layout/footer_layout_0".equals(tag)) {
            return new FooterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for footer_layout is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTEXPIRINGBIGPOINTS: {
          if ("layout/fragment_expiring_big_points_0".equals(tag)) {
            return new FragmentExpiringBigPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_expiring_big_points is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPOINTTRANSACTIONHISTORY: {
          if ("layout/fragment_point_transaction_history_0".equals(tag)) {
            return new FragmentPointTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_point_transaction_history is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTWITHHELDBIGPOINTS: {
          if ("layout/fragment_withheld_big_points_0".equals(tag)) {
            return new FragmentWithheldBigPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_withheld_big_points is invalid. Received: "));
        }
        case  LAYOUT_HEADERLAYOUT: {
          if ("layout/header_layout_0".equals(tag)) {
            return new HeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for header_layout is invalid. Received: "));
        }
        case  LAYOUT_ITEMLISTTRANSACTIONS: {
          if ("layout/item_list_transactions_0".equals(tag)) {
            return new ItemListTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_list_transactions is invalid. Received: "));
        }
        // The binding for no_transaction_layout takes an array of root views, so the one view is
        // wrapped in a one-element array; the View[] overload below builds the same class.
        case  LAYOUT_NOTRANSACTIONLAYOUT: {
          if ("layout/no_transaction_layout_0".equals(tag)) {
            return new NoTransactionLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for no_transaction_layout is invalid. Received: "));
        }
        case  LAYOUT_TRANSACTIONROW: {
          if ("layout/transaction_row_0".equals(tag)) {
            return new TransactionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for transaction_row is invalid. Received: "));
        }
        case  LAYOUT_WITHHELDPOINTSLAYOUT: {
          if ("layout/withheld_points_layout_0".equals(tag)) {
            return new WithheldPointsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for withheld_points_layout is invalid. Received: "));
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles several root views. A null or empty array returns null before any lookup, and only the
   * tag of views[0] is checked. Of the nine layouts, only no_transaction_layout is handled here;
   * any other known id, like any unknown id, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NOTRANSACTIONLAYOUT: {
          if ("layout/no_transaction_layout_0".equals(tag)) {
            return new NoTransactionLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for no_transaction_layout is invalid. Received: "));
        }
      }
    }
    return null;
  }

  /**
   * The capacity of 4 matches the four mappers added, in this order: the library's base adapters,
   * then the chat, core and sso packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.chat.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.sso.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup.brIds; an id outside 0 to 65 yields null, since
   * SparseArray.get returns null for a missing key. Example: 62 gives "title".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String id = InnerBrLookup.brIds.get(localId);
    return id;
  }

  /**
   * A null or unknown tag gives 0 rather than throwing; a known tag gives its resource id, so
   * "layout/header_layout_0" gives R.layout.header_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps tag to resource id for the nine layouts; the map is built in a temporary variable and
   * then published through the final field. The keys are exactly the strings getDataBinder
   * compares against, so adding a layout needs an entry here, one in INTERNAL_LAYOUT_ID_LOOKUP and
   * a case in getDataBinder.
   */
  public static abstract class InnerLayoutIdLookup {
    static {
      final HashMap<String, Integer> tmpMap = new HashMap<String, Integer>(9);
      tmpMap.put("layout/footer_layout_0", R.layout.footer_layout);
      tmpMap.put("layout/fragment_expiring_big_points_0", R.layout.fragment_expiring_big_points);
      tmpMap.put("layout/fragment_point_transaction_history_0", R.layout.fragment_point_transaction_history);
      tmpMap.put("layout/fragment_withheld_big_points_0", R.layout.fragment_withheld_big_points);
      tmpMap.put("layout/header_layout_0", R.layout.header_layout);
      tmpMap.put("layout/item_list_transactions_0", R.layout.item_list_transactions);
      tmpMap.put("layout/no_transaction_layout_0", R.layout.no_transaction_layout);
      tmpMap.put("layout/transaction_row_0", R.layout.transaction_row);
      tmpMap.put("layout/withheld_points_layout_0", R.layout.withheld_points_layout);
      layoutIds = tmpMap;
    }
    public static final HashMap<String, Integer> layoutIds;
  }

  /**
   * Pairs each numeric binding id from 0 to 65 with a property name, with 0 paired with "_all";
   * the capacity of 66 matches that range. In this file only convertBrIdToString reads it.
   */
  public static abstract class InnerBrLookup {
    public static final SparseArray<String> brIds = new SparseArray<String>(66);

    static {
      brIds.put(0, "_all");
      brIds.put(1, "action");
      brIds.put(2, "actionIcon");
      brIds.put(3, "adapter");
      brIds.put(4, "address");
      brIds.put(5, "banner");
      brIds.put(6, "chatCoverUrl");
      brIds.put(7, "chatInputLayoutStatus");
      brIds.put(8, "contact");
      brIds.put(9, "description");
      brIds.put(10, "displayAsAdmin");
      brIds.put(11, "displayName");
      brIds.put(12, "email");
      brIds.put(13, "errorImageId");
      brIds.put(14, "errorSubTitle");
      brIds.put(15, "errorTitle");
      brIds.put(16, "extraLabel");
      brIds.put(17, "form");
      brIds.put(18, "game");
      brIds.put(19, "groupChannel");
      brIds.put(20, "isBirthdayToday");
      brIds.put(21, "label");
      brIds.put(22, "lastMessageDate");
      brIds.put(23, "member");
      brIds.put(24, "message");
      brIds.put(25, "mobilePhoneTextWatcher");
      brIds.put(26, "model");
      brIds.put(27, "onChannelClicked");
      brIds.put(28, "onChannelsClicked");
      brIds.put(29, "onChatClicked");
      brIds.put(30, "onChoosePresetClicked");
      brIds.put(31, "onCloseClicked");
      brIds.put(32, "onCloseClickedListener");
      brIds.put(33, "onCommunitiesClicked");
      brIds.put(34, "onConversationClicked");
      brIds.put(35, "onDeletePhotoClicked");
      brIds.put(36, "onFollowClicked");
      brIds.put(37, "onFriendsClicked");
      brIds.put(38, "onGameClicked");
      brIds.put(39, "onGiftBannerClicked");
      brIds.put(40, "onJoinClicked");
      brIds.put(41, "onJoinClickedListener");
      brIds.put(42, "onJoinedCommunityClicked");
      brIds.put(43, "onLoginClicked");
      brIds.put(44, "onMessageRequestClicked");
      brIds.put(45, "onMoreClicked");
      brIds.put(46, "onObreLiaClicked");
      brIds.put(47, "onRefreshClickedListener");
      brIds.put(48, "onReloadClickedListener");
      brIds.put(49, "onSearchClicked");
      brIds.put(50, "onSelectImageClicked");
      brIds.put(51, "onSendClickedListener");
      brIds.put(52, "onUploadClicked");
      brIds.put(53, "onUserClicked");
      brIds.put(54, "purpose");
      brIds.put(55, "retryClickListener");
      brIds.put(56, "setGroupEnabled");
      brIds.put(57, "showEmptyAppContacts");
      brIds.put(58, "showGroupNameErrorIcon");
      brIds.put(59, "status");
      brIds.put(60, "stickyDateStatus");
      brIds.put(61, "subTitle");
      brIds.put(62, "title");
      brIds.put(63, "user");
      brIds.put(64, "value");
      brIds.put(65, "viewModel");
    }
  }
}
