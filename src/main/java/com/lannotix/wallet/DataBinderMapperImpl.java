/*
 * Maps the wallet module's data binding layouts to their generated binding classes, and lets the
 * data binding framework turn names and tags into ids. A layout resource id is first turned into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag
 * against the expected tag string before it builds the matching binding. getLayoutId goes the
 * other way, from a tag string to a layout resource id, and convertBrIdToString turns a binding id
 * into its property name. Layouts not listed here give null or 0, and collectDependencies supplies
 * the mappers of the other modules and of the library's base adapters.
 */
package com.lannotix.wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.databinding.WalletActivityWalletBindingImpl;
import com.lannotix.wallet.databinding.WalletFragmentBriraZoSettingBindingImpl;
import com.lannotix.wallet.databinding.WalletFragmentHomeBindingImpl;
import com.lannotix.wallet.databinding.WalletFragmentRecentTransactionDetailsBindingImpl;
import com.lannotix.wallet.databinding.WalletLayoutEmptyRecentTransactionBindingImpl;
import com.lannotix.wallet.databinding.WalletLayoutLoaderItemBindingImpl;
import com.lannotix.wallet.databinding.WalletLayoutRecentTransactionsBindingImpl;
import com.lannotix.wallet.databinding.WalletNoBrirazoHistoryViewBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean a layout this module does not own. Each constant must stay unique and positive for the
   * switch in getDataBinder to work.
   */
  private static final int LAYOUT_WALLETACTIVITYWALLET = 1;

  private static final int LAYOUT_WALLETFRAGMENTBIGPAYSETTING = 2;

  private static final int LAYOUT_WALLETFRAGMENTHOME = 3;

  private static final int LAYOUT_WALLETFRAGMENTRECENTTRANSACTIONDETAILS = 4;

  private static final int LAYOUT_WALLETLAYOUTEMPTYRECENTTRANSACTION = 5;

  private static final int LAYOUT_WALLETLAYOUTLOADERITEM = 6;

  private static final int LAYOUT_WALLETLAYOUTRECENTTRANSACTIONS = 7;

  private static final int LAYOUT_WALLETNOBIGPAYHISTORYVIEW = 8;

  /**
   * Keyed by R.layout resource id, with the local constants above as values. The capacity of 8
   * matches the eight layouts that the static block below puts into it. It is filled once at class
   * load and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_activity_wallet, LAYOUT_WALLETACTIVITYWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_fragment_big_pay_setting, LAYOUT_WALLETFRAGMENTBIGPAYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_fragment_home, LAYOUT_WALLETFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_fragment_recent_transaction_details, LAYOUT_WALLETFRAGMENTRECENTTRANSACTIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_layout_empty_recent_transaction, LAYOUT_WALLETLAYOUTEMPTYRECENTTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_layout_loader_item, LAYOUT_WALLETLAYOUTLOADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_layout_recent_transactions, LAYOUT_WALLETLAYOUTRECENTTRANSACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_no_brirazo_history_view, LAYOUT_WALLETNOBIGPAYHISTORYVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.wallet_fragment_home maps to 3 (LAYOUT_WALLETFRAGMENTHOME), while a
    // layout of another module is absent and yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips every check and falls through to return null, which leaves the layout to
    // the other mappers the framework consults.
    if(localizedLayoutId > 0) {
      // Every listed layout needs a tag on its root view. A null tag fails here, before the switch
      // is reached, even for a known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and builds its binding from the given component
      // and view. Any other non-null tag throws IllegalArgumentException, and the received tag is
      // part of the message.
      switch(localizedLayoutId) {
        case  LAYOUT_WALLETACTIVITYWALLET: {
          if ("layout/wallet_activity_wallet_0".equals(tag)) {
            return new WalletActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for wallet_activity_wallet is invalid. Received: "));
        }
        case  LAYOUT_WALLETFRAGMENTBIGPAYSETTING: {
          if ("layout/wallet_fragment_big_pay_setting_0".equals(tag)) {
            return new WalletFragmentBriraZoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for wallet_fragment_big_pay_setting is invalid. Received: "));
        }
        case  LAYOUT_WALLETFRAGMENTHOME: {
          if ("layout/wallet_fragment_home_0".equals(tag)) {
            return new WalletFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for wallet_fragment_home is invalid. Received: "));
        }
        case  LAYOUT_WALLETFRAGMENTRECENTTRANSACTIONDETAILS: {
          if ("layout/wallet_fragment_recent_transaction_details_0".equals(tag)) {
            return new WalletFragmentRecentTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for wallet_fragment_recent_transaction_details is invalid. Received: "));
        }
        case  LAYOUT_WALLETLAYOUTEMPTYRECENTTRANSACTION: {
          if ("layout/wallet_layout_empty_recent_transaction_0".equals(tag)) {
            return new WalletLayoutEmptyRecentTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for wallet_layout_empty_recent_transaction is invalid. Received: "));
        }
        case  LAYOUT_WALLETLAYOUTLOADERITEM: {
          if ("layout/wallet_layout_loader_item_0".equals(tag)) {
            return new WalletLayoutLoaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for wallet_layout_loader_item is invalid. Received: "));
        }
        case  LAYOUT_WALLETLAYOUTRECENTTRANSACTIONS: {
          if ("layout/wallet_layout_recent_transactions_0".equals(tag)) {
            return new WalletLayoutRecentTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for wallet_layout_recent_transactions is invalid. Received: "));
        }
        case  LAYOUT_WALLETNOBIGPAYHISTORYVIEW: {
          if ("layout/wallet_no_brirazo_history_view_0".equals(tag)) {
            return new WalletNoBrirazoHistoryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for wallet_no_brirazo_history_view is invalid. Received: "));
        }
      }
    }
    // Reached only for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, because every known layout either
    // returns a binding or throws above.
    return null;
  }

  /**
   * This variant takes several root views. A null or empty array returns null at once. For a
   * layout of this module, the first view must carry a tag, otherwise a RuntimeException is
   * thrown. No case builds a binding here, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; later entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new list on each call, holding eight mappers: the library base adapters plus seven
   * other modules. These let the framework resolve layouts and binding ids that this mapper does
   * not know, and the capacity of 8 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.chat.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.genericcountrylisting.DataBinderMapperImpl());
    result.add(new com.lannotix.homepage.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    result.add(new com.lannotix.scanner.DataBinderMapperImpl());
    result.add(new com.lannotix.sso.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get returns null for an id not in InnerBrLookup, so an unknown id gives null
   * rather than throwing. For example, 69 gives "viewModel" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.bindingNames.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0, the same value
    // getDataBinder treats as an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // Unboxing happens only after the null check, so a missing key cannot raise
    // NullPointerException. For example, "layout/wallet_fragment_home_0" returns
    // R.layout.wallet_fragment_home.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps binding ids 0 to 69 to property names and is filled once at class load; the capacity of
   * 70 equals the number of entries. The class is abstract and has only static members, so it
   * serves as a holder and is never instantiated.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> bindingNames = new SparseArray<String>(70);

    static {
      // Id 0, "_all", is the name data binding uses to signal a change to all properties at once.
      bindingNames.put(0, "_all");
      bindingNames.put(1, "action");
      bindingNames.put(2, "actionIcon");
      bindingNames.put(3, "adapter");
      bindingNames.put(4, "address");
      bindingNames.put(5, "banner");
      bindingNames.put(6, "chatCoverUrl");
      bindingNames.put(7, "chatInputLayoutStatus");
      bindingNames.put(8, "contact");
      bindingNames.put(9, "description");
      bindingNames.put(10, "displayAsAdmin");
      bindingNames.put(11, "displayName");
      bindingNames.put(12, "email");
      bindingNames.put(13, "errorImageId");
      bindingNames.put(14, "errorSubTitle");
      bindingNames.put(15, "errorTitle");
      bindingNames.put(16, "extraLabel");
      bindingNames.put(17, "firstName");
      bindingNames.put(18, "form");
      bindingNames.put(19, "game");
      bindingNames.put(20, "groupChannel");
      bindingNames.put(21, "isBirthdayToday");
      bindingNames.put(22, "isUpdate");
      bindingNames.put(23, "label");
      bindingNames.put(24, "lastMessageDate");
      bindingNames.put(25, "lastName");
      bindingNames.put(26, "member");
      bindingNames.put(27, "message");
      bindingNames.put(28, "mobilePhoneTextWatcher");
      bindingNames.put(29, "model");
      bindingNames.put(30, "nationality");
      bindingNames.put(31, "onChannelClicked");
      bindingNames.put(32, "onChannelsClicked");
      bindingNames.put(33, "onChatClicked");
      bindingNames.put(34, "onChoosePresetClicked");
      bindingNames.put(35, "onCloseClicked");
      bindingNames.put(36, "onCloseClickedListener");
      bindingNames.put(37, "onCommunitiesClicked");
      bindingNames.put(38, "onConversationClicked");
      bindingNames.put(39, "onDeletePhotoClicked");
      bindingNames.put(40, "onFollowClicked");
      bindingNames.put(41, "onFriendsClicked");
      bindingNames.put(42, "onGameClicked");
      bindingNames.put(43, "onGiftBannerClicked");
      bindingNames.put(44, "onJoinClicked");
      bindingNames.put(45, "onJoinClickedListener");
      bindingNames.put(46, "onJoinedCommunityClicked");
      bindingNames.put(47, "onLoginClicked");
      bindingNames.put(48, "onMessageRequestClicked");
      bindingNames.put(49, "onMoreClicked");
      bindingNames.put(50, "onObreLiaClicked");
      bindingNames.put(51, "onRefreshClickedListener");
      bindingNames.put(52, "onReloadClickedListener");
      bindingNames.put(53, "onSearchClicked");
      bindingNames.put(54, "onSelectImageClicked");
      bindingNames.put(55, "onSendClickedListener");
      bindingNames.put(56, "onUploadClicked");
      bindingNames.put(57, "onUserClicked");
      bindingNames.put(58, "purpose");
      bindingNames.put(59, "retryClickListener");
      bindingNames.put(60, "setGroupEnabled");
      bindingNames.put(61, "showEmptyAppContacts");
      bindingNames.put(62, "showGroupNameErrorIcon");
      bindingNames.put(63, "status");
      bindingNames.put(64, "stickyDateStatus");
      bindingNames.put(65, "subTitle");
      bindingNames.put(66, "title");
      bindingNames.put(67, "user");
      bindingNames.put(68, "value");
      bindingNames.put(69, "viewModel");
    }
  }

  /**
   * Maps tag strings to layout resource ids, the reverse of getDataBinder's tag checks. Every key
   * here must equal the string compared in the matching case of getDataBinder, or getLayoutId and
   * getDataBinder will disagree about a layout.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(8);

    static {
      layoutIds.put("layout/wallet_activity_wallet_0", R.layout.wallet_activity_wallet);
      layoutIds.put("layout/wallet_fragment_big_pay_setting_0", R.layout.wallet_fragment_big_pay_setting);
      layoutIds.put("layout/wallet_fragment_home_0", R.layout.wallet_fragment_home);
      layoutIds.put("layout/wallet_fragment_recent_transaction_details_0", R.layout.wallet_fragment_recent_transaction_details);
      layoutIds.put("layout/wallet_layout_empty_recent_transaction_0", R.layout.wallet_layout_empty_recent_transaction);
      layoutIds.put("layout/wallet_layout_loader_item_0", R.layout.wallet_layout_loader_item);
      layoutIds.put("layout/wallet_layout_recent_transactions_0", R.layout.wallet_layout_recent_transactions);
      layoutIds.put("layout/wallet_no_brirazo_history_view_0", R.layout.wallet_no_brirazo_history_view);
    }
  }
}
