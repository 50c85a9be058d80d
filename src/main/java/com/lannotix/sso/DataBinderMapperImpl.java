/*
 * Turns the root view of an inflated layout into the matching data binding object for the layouts
 * in its tables, and answers the reverse lookups the data binding runtime asks for. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. The
 * root view's tag is then checked against one exact string, and only then is the binding class
 * constructed. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a variable id into its name through
 * InnerBrLookup, and collectDependencies names the mappers of other packages that are consulted
 * alongside this one.
 */
package com.lannotix.sso;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.sso.databinding.ActivityAddressBookBindingImpl;
import com.lannotix.sso.databinding.ActivitySolleBexBindingImpl;
import com.lannotix.sso.databinding.FragmentAddressBookBindingImpl;
import com.lannotix.sso.databinding.FragmentAddressDetailsBindingImpl;
import com.lannotix.sso.databinding.FragmentDeleteAccountBindingImpl;
import com.lannotix.sso.databinding.FragmentDeleteAccountTncBindingImpl;
import com.lannotix.sso.databinding.FragmentDialogCancelDeletionBindingImpl;
import com.lannotix.sso.databinding.FragmentValleLiaBindingImpl;
import com.lannotix.sso.databinding.FragmentValleLiaFormDetailsBindingImpl;
import com.lannotix.sso.databinding.FragmentOtpLimitBindingImpl;
import com.lannotix.sso.databinding.FragmentOtpVerifyBindingImpl;
import com.lannotix.sso.databinding.FragmentPasswordAuthBindingImpl;
import com.lannotix.sso.databinding.FragmentProcessDeleteAccountBindingImpl;
import com.lannotix.sso.databinding.FragmentRequestOtpBindingImpl;
import com.lannotix.sso.databinding.FragmentSearchBigMemberBindingImpl;
import com.lannotix.sso.databinding.FragmentSecurityConnectionsBindingImpl;
import com.lannotix.sso.databinding.FragmentSocialAccountTypeDialogBindingImpl;
import com.lannotix.sso.databinding.ItemAddValleLiaBindingImpl;
import com.lannotix.sso.databinding.ItemAddNewAddressDashedBindingImpl;
import com.lannotix.sso.databinding.ItemAddressBindingImpl;
import com.lannotix.sso.databinding.ItemValleLiaBindingImpl;
import com.lannotix.sso.databinding.LayoutFormAddressBindingImpl;
import com.lannotix.sso.databinding.LayoutFormFriendsBindingImpl;
import com.lannotix.sso.databinding.LayoutGuardianBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 25 with no gaps and serve only as switch labels and lookup
   * values. Starting at 1 matters because 0 is what SparseIntArray.get returns for a missing key,
   * so 0 can safely mean "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 1;

  private static final int LAYOUT_ACTIVITYTRAVELDOC = 2;

  private static final int LAYOUT_FRAGMENTADDRESSBOOK = 3;

  private static final int LAYOUT_FRAGMENTADDRESSDETAILS = 4;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 5;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTTNC = 6;

  private static final int LAYOUT_FRAGMENTDIALOGCANCELDELETION = 7;

  private static final int LAYOUT_FRAGMENTFAVMEMBER = 8;

  private static final int LAYOUT_FRAGMENTFAVMEMBERFORMDETAILS = 9;

  private static final int LAYOUT_FRAGMENTOTPLIMIT = 10;

  private static final int LAYOUT_FRAGMENTOTPVERIFY = 11;

  private static final int LAYOUT_FRAGMENTPASSWORDAUTH = 12;

  private static final int LAYOUT_FRAGMENTPROCESSDELETEACCOUNT = 13;

  private static final int LAYOUT_FRAGMENTREQUESTOTP = 14;

  private static final int LAYOUT_FRAGMENTSEARCHBIGMEMBER = 15;

  private static final int LAYOUT_FRAGMENTSECURITYCONNECTIONS = 16;

  private static final int LAYOUT_FRAGMENTSOCIALACCOUNTTYPEDIALOG = 17;

  private static final int LAYOUT_FRAGMENTTRAVELDOC = 18;

  private static final int LAYOUT_ITEMADDFAVMEMBER = 19;

  private static final int LAYOUT_ITEMADDNEWADDRESSDASHED = 20;

  private static final int LAYOUT_ITEMADDRESS = 21;

  private static final int LAYOUT_ITEMFAVMEMBER = 22;

  private static final int LAYOUT_LAYOUTFORMADDRESS = 23;

  private static final int LAYOUT_LAYOUTFORMFRIENDS = 24;

  private static final int LAYOUT_LAYOUTGUARDIAN = 25;

  /**
   * Maps each layout resource id to its local number. It is sized for the 25 entries put in the
   * static block below and filled once when the class loads, so every instance of the mapper
   * shares it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Every key here also appears in InnerLayoutIdLookup, paired with its tag string. Adding a
    // layout therefore means adding it to both tables, and also adding a case to the switch in
    // getDataBinder if a binding is to be built for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.activity_travel_doc, LAYOUT_ACTIVITYTRAVELDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_address_book, LAYOUT_FRAGMENTADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_address_details, LAYOUT_FRAGMENTADDRESSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_delete_account_tnc, LAYOUT_FRAGMENTDELETEACCOUNTTNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_dialog_cancel_deletion, LAYOUT_FRAGMENTDIALOGCANCELDELETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_fav_member, LAYOUT_FRAGMENTFAVMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_fav_member_form_details, LAYOUT_FRAGMENTFAVMEMBERFORMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_otp_limit, LAYOUT_FRAGMENTOTPLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_otp_verify, LAYOUT_FRAGMENTOTPVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_password_auth, LAYOUT_FRAGMENTPASSWORDAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_process_delete_account, LAYOUT_FRAGMENTPROCESSDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_request_otp, LAYOUT_FRAGMENTREQUESTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_search_big_member, LAYOUT_FRAGMENTSEARCHBIGMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_security_connections, LAYOUT_FRAGMENTSECURITYCONNECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_social_account_type_dialog, LAYOUT_FRAGMENTSOCIALACCOUNTTYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.fragment_travel_doc, LAYOUT_FRAGMENTTRAVELDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.item_add_fav_member, LAYOUT_ITEMADDFAVMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.item_add_new_address_dashed, LAYOUT_ITEMADDNEWADDRESSDASHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.item_fav_member, LAYOUT_ITEMFAVMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.layout_form_address, LAYOUT_LAYOUTFORMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.layout_form_friends, LAYOUT_LAYOUTFORMFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.settings.models.R.layout.layout_guardian, LAYOUT_LAYOUTGUARDIAN);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in the table,
   * which lets the runtime try other mappers. It throws when the view has no tag, or when the tag
   * differs from the one expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key gives 0, for example a layout id that belongs to another package, and the
    // check below then skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be one of ours. A root without a tag
      // is reported as a RuntimeException rather than answered with null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string, calling equals on the literal so that a
      // non-String tag simply fails to match. Example: the id of fragment_otp_verify maps to 11. A
      // tag of "layout/fragment_otp_verify_0" then builds FragmentOtpVerifyBindingImpl, while any
      // other tag, even one that differs by a single character, throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESSBOOK: {
          if("layout/activity_address_book_0".equals(tag)) {
            return new ActivityAddressBookBindingImpl(component, view);
          }
          // Every failed match throws with a message built by MiscHelpers.appendObject from the
          // received tag and this fixed text. No case ever returns null.
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for activity_address_book is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYTRAVELDOC: {
          // The class built for activity_travel_doc is named ActivitySolleBexBindingImpl, which
          // does not follow the layout name. Searching for the layout name will not lead to this
          // class.
          if("layout/activity_travel_doc_0".equals(tag)) {
            return new ActivitySolleBexBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for activity_travel_doc is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTADDRESSBOOK: {
          if("layout/fragment_address_book_0".equals(tag)) {
            return new FragmentAddressBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_address_book is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTADDRESSDETAILS: {
          if("layout/fragment_address_details_0".equals(tag)) {
            return new FragmentAddressDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_address_details is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_delete_account is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNTTNC: {
          if("layout/fragment_delete_account_tnc_0".equals(tag)) {
            return new FragmentDeleteAccountTncBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_delete_account_tnc is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTDIALOGCANCELDELETION: {
          if("layout/fragment_dialog_cancel_deletion_0".equals(tag)) {
            return new FragmentDialogCancelDeletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_dialog_cancel_deletion is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTFAVMEMBER: {
          // The fav_member layouts in this case and in the item cases below build classes with
          // ValleLia in their names, so the layout name and the class name differ here too.
          if("layout/fragment_fav_member_0".equals(tag)) {
            return new FragmentValleLiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_fav_member is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTFAVMEMBERFORMDETAILS: {
          if("layout/fragment_fav_member_form_details_0".equals(tag)) {
            return new FragmentValleLiaFormDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_fav_member_form_details is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTOTPLIMIT: {
          if("layout/fragment_otp_limit_0".equals(tag)) {
            return new FragmentOtpLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_otp_limit is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTOTPVERIFY: {
          if("layout/fragment_otp_verify_0".equals(tag)) {
            return new FragmentOtpVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_otp_verify is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPASSWORDAUTH: {
          if("layout/fragment_password_auth_0".equals(tag)) {
            return new FragmentPasswordAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_password_auth is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPROCESSDELETEACCOUNT: {
          if("layout/fragment_process_delete_account_0".equals(tag)) {
            return new FragmentProcessDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_process_delete_account is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTREQUESTOTP: {
          if("layout/fragment_request_otp_0".equals(tag)) {
            return new FragmentRequestOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_request_otp is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSEARCHBIGMEMBER: {
          if("layout/fragment_search_big_member_0".equals(tag)) {
            return new FragmentSearchBigMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_search_big_member is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSECURITYCONNECTIONS: {
          if("layout/fragment_security_connections_0".equals(tag)) {
            return new FragmentSecurityConnectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_security_connections is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSOCIALACCOUNTTYPEDIALOG: {
          if("layout/fragment_social_account_type_dialog_0".equals(tag)) {
            return new FragmentSocialAccountTypeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_social_account_type_dialog is invalid. Received: "));
        }
        case  LAYOUT_ITEMADDFAVMEMBER: {
          if("layout/item_add_fav_member_0".equals(tag)) {
            return new ItemAddValleLiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_add_fav_member is invalid. Received: "));
        }
        case  LAYOUT_ITEMADDNEWADDRESSDASHED: {
          if("layout/item_add_new_address_dashed_0".equals(tag)) {
            return new ItemAddNewAddressDashedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_add_new_address_dashed is invalid. Received: "));
        }
        case  LAYOUT_ITEMADDRESS: {
          if("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_address is invalid. Received: "));
        }
        case  LAYOUT_ITEMFAVMEMBER: {
          if("layout/item_fav_member_0".equals(tag)) {
            return new ItemValleLiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_fav_member is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFORMADDRESS: {
          if("layout/layout_form_address_0".equals(tag)) {
            return new LayoutFormAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_form_address is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFORMFRIENDS: {
          if("layout/layout_form_friends_0".equals(tag)) {
            return new LayoutFormFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_form_friends is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTGUARDIAN: {
          if("layout/layout_guardian_0".equals(tag)) {
            return new LayoutGuardianBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_guardian is invalid. Received: "));
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when it is known but
    // matches no case in the switch. The caller gets null and no exception.
    return null;
  }

  /**
   * Array form of getDataBinder. A null or empty array gives null at once. Otherwise only the
   * first view's tag is read, and a known layout whose first view has no tag throws. No binding is
   * ever built here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] exists at this point because the null and empty cases returned above. The other
      // views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the resource-id table: maps a tag string to a layout resource id. Example:
   * "layout/item_address_0" gives R.layout.item_address, while a null tag or an unlisted tag such
   * as "layout/other_0" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown key. Unboxing that null would throw
    // NullPointerException, so the absent case is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a variable id, or null for any id outside 0 to 13, since SparseArray.get
   * yields null for a key that is absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the base adapters library and three other packages, so the runtime can
   * also look up layouts that this mapper does not cover. A new list is made on each call, sized
   * for its four entries, and it keeps the order shown.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.genericcountrylisting.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable names used by convertBrIdToString. Because it is a nested class, its table
   * is built the first time sKeys is touched rather than when the mapper loads. It has 14 entries,
   * matching the initial capacity.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is "_all", the data binding id that stands for a change to every property. Ids 1 to
      // 13 follow in alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "address");
      sKeys.put(3, "email");
      sKeys.put(4, "errorImageId");
      sKeys.put(5, "errorSubTitle");
      sKeys.put(6, "errorTitle");
      sKeys.put(7, "form");
      sKeys.put(8, "label");
      sKeys.put(9, "mobilePhoneTextWatcher");
      sKeys.put(10, "model");
      sKeys.put(11, "purpose");
      sKeys.put(12, "retryClickListener");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys are the same tag strings that getDataBinder
   * compares against, so renaming a tag in one place requires renaming it in the other. Like
   * InnerBrLookup, it is built on first access.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Example: "layout/activity_address_book_0" maps back to the same resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP turns into local number 1.
      sKeys.put("layout/activity_address_book_0", com.lannotix.settings.models.R.layout.activity_address_book);
      sKeys.put("layout/activity_travel_doc_0", com.lannotix.settings.models.R.layout.activity_travel_doc);
      sKeys.put("layout/fragment_address_book_0", com.lannotix.settings.models.R.layout.fragment_address_book);
      sKeys.put("layout/fragment_address_details_0", com.lannotix.settings.models.R.layout.fragment_address_details);
      sKeys.put("layout/fragment_delete_account_0", com.lannotix.settings.models.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_delete_account_tnc_0", com.lannotix.settings.models.R.layout.fragment_delete_account_tnc);
      sKeys.put("layout/fragment_dialog_cancel_deletion_0", com.lannotix.settings.models.R.layout.fragment_dialog_cancel_deletion);
      sKeys.put("layout/fragment_fav_member_0", com.lannotix.settings.models.R.layout.fragment_fav_member);
      sKeys.put("layout/fragment_fav_member_form_details_0", com.lannotix.settings.models.R.layout.fragment_fav_member_form_details);
      sKeys.put("layout/fragment_otp_limit_0", com.lannotix.settings.models.R.layout.fragment_otp_limit);
      sKeys.put("layout/fragment_otp_verify_0", com.lannotix.settings.models.R.layout.fragment_otp_verify);
      sKeys.put("layout/fragment_password_auth_0", com.lannotix.settings.models.R.layout.fragment_password_auth);
      sKeys.put("layout/fragment_process_delete_account_0", com.lannotix.settings.models.R.layout.fragment_process_delete_account);
      sKeys.put("layout/fragment_request_otp_0", com.lannotix.settings.models.R.layout.fragment_request_otp);
      sKeys.put("layout/fragment_search_big_member_0", com.lannotix.settings.models.R.layout.fragment_search_big_member);
      sKeys.put("layout/fragment_security_connections_0", com.lannotix.settings.models.R.layout.fragment_security_connections);
      sKeys.put("layout/fragment_social_account_type_dialog_0", com.lannotix.settings.models.R.layout.fragment_social_account_type_dialog);
      sKeys.put("layout/fragment_travel_doc_0", com.lannotix.settings.models.R.layout.fragment_travel_doc);
      sKeys.put("layout/item_add_fav_member_0", com.lannotix.settings.models.R.layout.item_add_fav_member);
      sKeys.put("layout/item_add_new_address_dashed_0", com.lannotix.settings.models.R.layout.item_add_new_address_dashed);
      sKeys.put("layout/item_address_0", com.lannotix.settings.models.R.layout.item_address);
      sKeys.put("layout/item_fav_member_0", com.lannotix.settings.models.R.layout.item_fav_member);
      sKeys.put("layout/layout_form_address_0", com.lannotix.settings.models.R.layout.layout_form_address);
      sKeys.put("layout/layout_form_friends_0", com.lannotix.settings.models.R.layout.layout_form_friends);
      sKeys.put("layout/layout_guardian_0", com.lannotix.settings.models.R.layout.layout_guardian);
    }
  }
}
