/*
 * Maps Android layout resource ids and view tags to the binding classes of this module, for the
 * data binding library that calls these overrides. A static table turns each R.layout id into a
 * dense local code from 1 to 26. getDataBinder switches on that code, checks the root view's tag
 * against the one string expected for that layout, and either builds the matching binding or
 * throws when the tag differs. getLayoutId works the other way, from a tag string to an R.layout
 * id, and convertBrIdToString names binding variable ids through a 70-entry table.
 * collectDependencies returns seven further mappers.
 */
package com.lannotix.faces;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.faces.databinding.ActivityFacesMainBindingImpl;
import com.lannotix.faces.databinding.AddGuestButtonItemBindingImpl;
import com.lannotix.faces.databinding.BottomSheetSolleBexPreviewBindingImpl;
import com.lannotix.faces.databinding.FragmentDetailEnrolGuestBindingImpl;
import com.lannotix.faces.databinding.FragmentEnrolGuestBindingImpl;
import com.lannotix.faces.databinding.FragmentGuestManageBindingImpl;
import com.lannotix.faces.databinding.FragmentIntroFirstBindingImpl;
import com.lannotix.faces.databinding.FragmentIntroSecondBindingImpl;
import com.lannotix.faces.databinding.FragmentStepMatchFailedBindingImpl;
import com.lannotix.faces.databinding.FragmentStepMatchLoadingBindingImpl;
import com.lannotix.faces.databinding.FragmentStepMatchSucessBindingImpl;
import com.lannotix.faces.databinding.FragmentStepPasportBindingImpl;
import com.lannotix.faces.databinding.FragmentStepSelfieBindingImpl;
import com.lannotix.faces.databinding.FragmentStepSolleBexConfirmBindingImpl;
import com.lannotix.faces.databinding.FragmentStepVerificationBindingImpl;
import com.lannotix.faces.databinding.FragmentVerifiedBindingImpl;
import com.lannotix.faces.databinding.ItemIntroRequirementBindingImpl;
import com.lannotix.faces.databinding.ItemStepCollapsedBindingImpl;
import com.lannotix.faces.databinding.ItemStepExpandedBindingImpl;
import com.lannotix.faces.databinding.ItemStepExpandedVerificationBindingImpl;
import com.lannotix.faces.databinding.LayoutSolleBexConfirmFailedBindingImpl;
import com.lannotix.faces.databinding.LayoutSolleBexFormBindingImpl;
import com.lannotix.faces.databinding.LayoutSolleBexPreviewBindingImpl;
import com.lannotix.faces.databinding.ManageGuestItemBindingImpl;
import com.lannotix.faces.databinding.ViewMobilePersonBackgroundBindingImpl;
import com.lannotix.faces.databinding.ViewPhotoPassportBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 26 layouts appears in four places that must agree: a LAYOUT_ constant, a row in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag string, and a row in
 * InnerLayoutIdLookup. Adding or renaming a layout means editing all four, or lookups in one
 * direction will silently miss.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 upward with no gaps. Code 0 is left unused because SparseIntArray.get
   * returns 0 for an id it does not hold, so getDataBinder reads 0 as "not one of this module's
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYFACESMAIN = 1;

  private static final int LAYOUT_ADDGUESTBUTTONITEM = 2;

  private static final int LAYOUT_BOTTOMSHEETTRAVELDOCPREVIEW = 3;

  private static final int LAYOUT_FRAGMENTDETAILENROLGUEST = 4;

  private static final int LAYOUT_FRAGMENTENROLGUEST = 5;

  private static final int LAYOUT_FRAGMENTGUESTMANAGE = 6;

  private static final int LAYOUT_FRAGMENTINTROFIRST = 7;

  private static final int LAYOUT_FRAGMENTINTROSECOND = 8;

  private static final int LAYOUT_FRAGMENTSTEPMATCHFAILED = 9;

  private static final int LAYOUT_FRAGMENTSTEPMATCHLOADING = 10;

  private static final int LAYOUT_FRAGMENTSTEPMATCHSUCESS = 11;

  private static final int LAYOUT_FRAGMENTSTEPPASPORT = 12;

  private static final int LAYOUT_FRAGMENTSTEPSELFIE = 13;

  private static final int LAYOUT_FRAGMENTSTEPTRAVELDOCCONFIRM = 14;

  private static final int LAYOUT_FRAGMENTSTEPVERIFICATION = 15;

  private static final int LAYOUT_FRAGMENTVERIFIED = 16;

  private static final int LAYOUT_ITEMINTROREQUIREMENT = 17;

  private static final int LAYOUT_ITEMSTEPCOLLAPSED = 18;

  private static final int LAYOUT_ITEMSTEPEXPANDED = 19;

  private static final int LAYOUT_ITEMSTEPEXPANDEDVERIFICATION = 20;

  private static final int LAYOUT_LAYOUTTRAVELDOCCONFIRMFAILED = 21;

  private static final int LAYOUT_LAYOUTTRAVELDOCFORM = 22;

  private static final int LAYOUT_LAYOUTTRAVELDOCPREVIEW = 23;

  private static final int LAYOUT_MANAGEGUESTITEM = 24;

  private static final int LAYOUT_VIEWMOBILEPERSONBACKGROUND = 25;

  private static final int LAYOUT_VIEWPHOTOPASSPORT = 26;

  /**
   * The capacity of 26 matches the number of rows put in the static block below, so the array
   * holds them without growing. The block uses this field by its simple name, so it must stay
   * below this declaration; Java runs static initializers in textual order and rejects that
   * forward reference.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Keys are R.layout resource ids and values are the local codes. For example,
    // R.layout.fragment_step_selfie maps to 13, and code 13 selects the case that builds
    // FragmentStepSelfieBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faces_main, LAYOUT_ACTIVITYFACESMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_guest_button_item, LAYOUT_ADDGUESTBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_travel_doc_preview, LAYOUT_BOTTOMSHEETTRAVELDOCPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_enrol_guest, LAYOUT_FRAGMENTDETAILENROLGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enrol_guest, LAYOUT_FRAGMENTENROLGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_manage, LAYOUT_FRAGMENTGUESTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_first, LAYOUT_FRAGMENTINTROFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_second, LAYOUT_FRAGMENTINTROSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_match_failed, LAYOUT_FRAGMENTSTEPMATCHFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_match_loading, LAYOUT_FRAGMENTSTEPMATCHLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_match_sucess, LAYOUT_FRAGMENTSTEPMATCHSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_pasport, LAYOUT_FRAGMENTSTEPPASPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_selfie, LAYOUT_FRAGMENTSTEPSELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_travel_doc_confirm, LAYOUT_FRAGMENTSTEPTRAVELDOCCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_verification, LAYOUT_FRAGMENTSTEPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verified, LAYOUT_FRAGMENTVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intro_requirement, LAYOUT_ITEMINTROREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_step_collapsed, LAYOUT_ITEMSTEPCOLLAPSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_step_expanded, LAYOUT_ITEMSTEPEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_step_expanded_verification, LAYOUT_ITEMSTEPEXPANDEDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_travel_doc_confirm_failed, LAYOUT_LAYOUTTRAVELDOCCONFIRMFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_travel_doc_form, LAYOUT_LAYOUTTRAVELDOCFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_travel_doc_preview, LAYOUT_LAYOUTTRAVELDOCPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_guest_item, LAYOUT_MANAGEGUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mobile_person_background, LAYOUT_VIEWMOBILEPERSONBACKGROUND);
    // This is the last of the 26 rows. The capacity above, the constants and the switch cases in
    // getDataBinder must stay in step with this count.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_photo_passport, LAYOUT_VIEWPHOTOPASSPORT);
  }

  /**
   * Builds the binding for a layout with a single root view. For layoutId
   * R.layout.fragment_step_selfie, the lookup gives 13, the tag must then equal
   * "layout/fragment_step_selfie_0", and a new FragmentStepSelfieBindingImpl is returned. For a
   * layout id this table does not hold, the lookup gives 0 and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0 rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because codes start at 1, this single comparison separates this module's layouts from all
    // others. Only for those layouts is a tag then required.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // need no tag. A null tag on one of these layouts ends in a RuntimeException, not in a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so control never falls through from one case
      // to the next. The lookup only yields codes 1 to 26, and each of them has a case, so no code
      // reaching this switch goes unhandled.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFACESMAIN: {
          // The literal is on the left of equals, so a tag that is not a String, or a String with
          // any other text, fails the match instead of throwing here. This string must equal the
          // key used for the same layout in InnerLayoutIdLookup.
          if ("layout/activity_faces_main_0".equals(tag)) {
            return new ActivityFacesMainBindingImpl(component, view);
          }
          // The exception message is built by MiscHelpers.appendObject from the received tag and
          // this fixed text, so the failure names the tag that was actually found.
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for activity_faces_main is invalid. Received: "));
        }
        case  LAYOUT_ADDGUESTBUTTONITEM: {
          if ("layout/add_guest_button_item_0".equals(tag)) {
            return new AddGuestButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for add_guest_button_item is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETTRAVELDOCPREVIEW: {
          if ("layout/bottom_sheet_travel_doc_preview_0".equals(tag)) {
            // The binding class name does not follow the layout name here. Cases must therefore be
            // matched to layouts by the constant and tag string, not by class name. The same holds
            // for the other travel_doc layouts further down.
            return new BottomSheetSolleBexPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for bottom_sheet_travel_doc_preview is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTDETAILENROLGUEST: {
          if ("layout/fragment_detail_enrol_guest_0".equals(tag)) {
            return new FragmentDetailEnrolGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_detail_enrol_guest is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTENROLGUEST: {
          if ("layout/fragment_enrol_guest_0".equals(tag)) {
            return new FragmentEnrolGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_enrol_guest is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTGUESTMANAGE: {
          if ("layout/fragment_guest_manage_0".equals(tag)) {
            return new FragmentGuestManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_guest_manage is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTINTROFIRST: {
          if ("layout/fragment_intro_first_0".equals(tag)) {
            return new FragmentIntroFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_intro_first is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTINTROSECOND: {
          if ("layout/fragment_intro_second_0".equals(tag)) {
            return new FragmentIntroSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_intro_second is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSTEPMATCHFAILED: {
          if ("layout/fragment_step_match_failed_0".equals(tag)) {
            return new FragmentStepMatchFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_step_match_failed is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSTEPMATCHLOADING: {
          if ("layout/fragment_step_match_loading_0".equals(tag)) {
            return new FragmentStepMatchLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_step_match_loading is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSTEPMATCHSUCESS: {
          if ("layout/fragment_step_match_sucess_0".equals(tag)) {
            return new FragmentStepMatchSucessBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_step_match_sucess is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSTEPPASPORT: {
          if ("layout/fragment_step_pasport_0".equals(tag)) {
            return new FragmentStepPasportBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_step_pasport is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSTEPSELFIE: {
          if ("layout/fragment_step_selfie_0".equals(tag)) {
            return new FragmentStepSelfieBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_step_selfie is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSTEPTRAVELDOCCONFIRM: {
          if ("layout/fragment_step_travel_doc_confirm_0".equals(tag)) {
            return new FragmentStepSolleBexConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_step_travel_doc_confirm is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSTEPVERIFICATION: {
          if ("layout/fragment_step_verification_0".equals(tag)) {
            return new FragmentStepVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_step_verification is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTVERIFIED: {
          if ("layout/fragment_verified_0".equals(tag)) {
            return new FragmentVerifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_verified is invalid. Received: "));
        }
        case  LAYOUT_ITEMINTROREQUIREMENT: {
          if ("layout/item_intro_requirement_0".equals(tag)) {
            return new ItemIntroRequirementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_intro_requirement is invalid. Received: "));
        }
        case  LAYOUT_ITEMSTEPCOLLAPSED: {
          if ("layout/item_step_collapsed_0".equals(tag)) {
            return new ItemStepCollapsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_step_collapsed is invalid. Received: "));
        }
        case  LAYOUT_ITEMSTEPEXPANDED: {
          if ("layout/item_step_expanded_0".equals(tag)) {
            return new ItemStepExpandedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_step_expanded is invalid. Received: "));
        }
        case  LAYOUT_ITEMSTEPEXPANDEDVERIFICATION: {
          if ("layout/item_step_expanded_verification_0".equals(tag)) {
            return new ItemStepExpandedVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_step_expanded_verification is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTTRAVELDOCCONFIRMFAILED: {
          if ("layout/layout_travel_doc_confirm_failed_0".equals(tag)) {
            return new LayoutSolleBexConfirmFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_travel_doc_confirm_failed is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTTRAVELDOCFORM: {
          if ("layout/layout_travel_doc_form_0".equals(tag)) {
            return new LayoutSolleBexFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_travel_doc_form is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTTRAVELDOCPREVIEW: {
          if ("layout/layout_travel_doc_preview_0".equals(tag)) {
            return new LayoutSolleBexPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_travel_doc_preview is invalid. Received: "));
        }
        case  LAYOUT_MANAGEGUESTITEM: {
          if ("layout/manage_guest_item_0".equals(tag)) {
            return new ManageGuestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for manage_guest_item is invalid. Received: "));
        }
        case  LAYOUT_VIEWMOBILEPERSONBACKGROUND: {
          if ("layout/view_mobile_person_background_0".equals(tag)) {
            return new ViewMobilePersonBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for view_mobile_person_background is invalid. Received: "));
        }
        // This is the last case. Code 26 is the highest value put into the lookup, so the switch
        // covers every code the lookup can return.
        case  LAYOUT_VIEWPHOTOPASSPORT: {
          if ("layout/view_photo_passport_0".equals(tag)) {
            return new ViewPhotoPassportBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for view_photo_passport is invalid. Received: "));
        }
      }
    }
    // Reached only when layoutId is not one of the 26 ids in INTERNAL_LAYOUT_ID_LOOKUP. Null
    // signals that this mapper has no binding for that id.
    return null;
  }

  /**
   * Overload for a layout whose root is given as an array of views. A null or empty array gives
   * null at once. For one of this module's layouts, only the first view's tag is checked, and a
   * missing tag throws. Every path that does not throw returns null, since no case here builds a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same rule that 0 means unknown as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] cannot be out of range here, because the length check above already returned for
      // empty arrays.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a tag was found on a known layout, so callers get null for every input
    // that does not throw.
    return null;
  }

  /**
   * Returns the mappers of the libraries and modules listed below as new instances on each call.
   * The capacity of 7 matches the seven adds, so a new dependency should raise it to keep the list
   * from growing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.genericcountrylisting.DataBinderMapperImpl());
    result.add(new com.lannotix.inappfeedback.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    result.add(new com.lannotix.postbooking.DataBinderMapperImpl());
    result.add(new com.lannotix.sso.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. An id outside 0 to 69 yields
   * null, since SparseArray.get returns null for keys it does not hold. The first call here is
   * what builds that table, because a nested class runs its static block on first use.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrId = InnerBrLookup.brNames.get(localId);
    return tmpBrId;
  }

  /**
   * Reverses getDataBinder's tag check by mapping a tag string to a resource id; for example,
   * "layout/fragment_verified_0" gives R.layout.fragment_verified. A null tag, or one not in the
   * table, gives 0, the same "unknown" value the SparseIntArray lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // get returns a boxed Integer. Checking it for null before unboxing keeps an unknown tag from
    // raising a NullPointerException and turns it into 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the table that turns binding variable ids into names. The class is abstract, so it
   * cannot be instantiated directly, and it is only a carrier for the static field. Its table is
   * built the first time brNames is accessed, not when DataBinderMapperImpl loads.
   */
  public abstract static class InnerBrLookup {
    /**
     * Keys are the int ids of binding variables and values are their names, one entry for each id
     * from 0 to 69.
     */
    public static final SparseArray<String> brNames;

    static {
      // The capacity of 70 matches the ids 0 to 69 put below, one name per id with no gaps. An id
      // above 69 therefore has no name here.
      SparseArray<String> tmpSparseArray = new SparseArray<String>(70);
      tmpSparseArray.put(0, "_all");
      tmpSparseArray.put(1, "action");
      tmpSparseArray.put(2, "actionIcon");
      tmpSparseArray.put(3, "adapter");
      tmpSparseArray.put(4, "address");
      tmpSparseArray.put(5, "banner");
      tmpSparseArray.put(6, "chatCoverUrl");
      tmpSparseArray.put(7, "chatInputLayoutStatus");
      tmpSparseArray.put(8, "contact");
      tmpSparseArray.put(9, "currentStep");
      tmpSparseArray.put(10, "description");
      tmpSparseArray.put(11, "displayAsAdmin");
      tmpSparseArray.put(12, "displayName");
      tmpSparseArray.put(13, "email");
      tmpSparseArray.put(14, "errorImageId");
      tmpSparseArray.put(15, "errorSubTitle");
      tmpSparseArray.put(16, "errorTitle");
      tmpSparseArray.put(17, "extraLabel");
      tmpSparseArray.put(18, "form");
      tmpSparseArray.put(19, "formStatus");
      tmpSparseArray.put(20, "game");
      tmpSparseArray.put(21, "groupChannel");
      tmpSparseArray.put(22, "isBirthdayToday");
      tmpSparseArray.put(23, "issuingCountryClickListener");
      tmpSparseArray.put(24, "label");
      tmpSparseArray.put(25, "lastMessageDate");
      tmpSparseArray.put(26, "member");
      tmpSparseArray.put(27, "message");
      tmpSparseArray.put(28, "mobilePhoneTextWatcher");
      tmpSparseArray.put(29, "model");
      tmpSparseArray.put(30, "onChannelClicked");
      tmpSparseArray.put(31, "onChannelsClicked");
      tmpSparseArray.put(32, "onChatClicked");
      tmpSparseArray.put(33, "onChoosePresetClicked");
      tmpSparseArray.put(34, "onCloseClicked");
      tmpSparseArray.put(35, "onCloseClickedListener");
      tmpSparseArray.put(36, "onCommunitiesClicked");
      tmpSparseArray.put(37, "onConversationClicked");
      tmpSparseArray.put(38, "onDeletePhotoClicked");
      tmpSparseArray.put(39, "onFollowClicked");
      tmpSparseArray.put(40, "onFriendsClicked");
      tmpSparseArray.put(41, "onGameClicked");
      tmpSparseArray.put(42, "onGiftBannerClicked");
      tmpSparseArray.put(43, "onJoinClicked");
      tmpSparseArray.put(44, "onJoinClickedListener");
      tmpSparseArray.put(45, "onJoinedCommunityClicked");
      tmpSparseArray.put(46, "onLoginClicked");
      tmpSparseArray.put(47, "onMessageRequestClicked");
      tmpSparseArray.put(48, "onMoreClicked");
      tmpSparseArray.put(49, "onObreLiaClicked");
      tmpSparseArray.put(50, "onRefreshClickedListener");
      tmpSparseArray.put(51, "onReloadClickedListener");
      tmpSparseArray.put(52, "onSearchClicked");
      tmpSparseArray.put(53, "onSelectImageClicked");
      tmpSparseArray.put(54, "onSendClickedListener");
      tmpSparseArray.put(55, "onUploadClicked");
      tmpSparseArray.put(56, "onUserClicked");
      tmpSparseArray.put(57, "purpose");
      tmpSparseArray.put(58, "retryClickListener");
      tmpSparseArray.put(59, "setGroupEnabled");
      tmpSparseArray.put(60, "showEmptyAppContacts");
      tmpSparseArray.put(61, "showGroupNameErrorIcon");
      tmpSparseArray.put(62, "status");
      tmpSparseArray.put(63, "stickyDateStatus");
      tmpSparseArray.put(64, "subTitle");
      tmpSparseArray.put(65, "title");
      tmpSparseArray.put(66, "solleBexForm");
      tmpSparseArray.put(67, "user");
      tmpSparseArray.put(68, "value");
      tmpSparseArray.put(69, "viewModel");
      // The table is filled in a local variable and assigned to the final field only once
      // complete, so brNames is set exactly once.
      brNames = tmpSparseArray;
    }
  }

  /**
   * Holds the map from tags to layout ids used by getLayoutId. Like InnerBrLookup, it is filled by
   * a static block that runs on first access to layoutIds.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Keys are root view tag strings and values are R.layout resource ids, the inverse of the tag
     * check in getDataBinder.
     */
    public static final HashMap<String, Integer> layoutIds;

    static {
      // There are 26 entries, one per layout, and the capacity matches that count. Each key is the
      // same tag string getDataBinder expects for that layout, so a tag changed in one place must
      // be changed in the other. Each key begins with "layout/" and ends with "_0".
      HashMap<String, Integer> tmpLayoutIds = new HashMap<String, Integer>(26);
      // For example, "layout/activity_faces_main_0" maps to R.layout.activity_faces_main.
      // getDataBinder, given that id, accepts exactly this tag and builds
      // ActivityFacesMainBindingImpl.
      tmpLayoutIds.put("layout/activity_faces_main_0", R.layout.activity_faces_main);
      tmpLayoutIds.put("layout/add_guest_button_item_0", R.layout.add_guest_button_item);
      tmpLayoutIds.put("layout/bottom_sheet_travel_doc_preview_0", R.layout.bottom_sheet_travel_doc_preview);
      tmpLayoutIds.put("layout/fragment_detail_enrol_guest_0", R.layout.fragment_detail_enrol_guest);
      tmpLayoutIds.put("layout/fragment_enrol_guest_0", R.layout.fragment_enrol_guest);
      tmpLayoutIds.put("layout/fragment_guest_manage_0", R.layout.fragment_guest_manage);
      tmpLayoutIds.put("layout/fragment_intro_first_0", R.layout.fragment_intro_first);
      tmpLayoutIds.put("layout/fragment_intro_second_0", R.layout.fragment_intro_second);
      tmpLayoutIds.put("layout/fragment_step_match_failed_0", R.layout.fragment_step_match_failed);
      tmpLayoutIds.put("layout/fragment_step_match_loading_0", R.layout.fragment_step_match_loading);
      tmpLayoutIds.put("layout/fragment_step_match_sucess_0", R.layout.fragment_step_match_sucess);
      tmpLayoutIds.put("layout/fragment_step_pasport_0", R.layout.fragment_step_pasport);
      tmpLayoutIds.put("layout/fragment_step_selfie_0", R.layout.fragment_step_selfie);
      tmpLayoutIds.put("layout/fragment_step_travel_doc_confirm_0", R.layout.fragment_step_travel_doc_confirm);
      tmpLayoutIds.put("layout/fragment_step_verification_0", R.layout.fragment_step_verification);
      tmpLayoutIds.put("layout/fragment_verified_0", R.layout.fragment_verified);
      tmpLayoutIds.put("layout/item_intro_requirement_0", R.layout.item_intro_requirement);
      tmpLayoutIds.put("layout/item_step_collapsed_0", R.layout.item_step_collapsed);
      tmpLayoutIds.put("layout/item_step_expanded_0", R.layout.item_step_expanded);
      tmpLayoutIds.put("layout/item_step_expanded_verification_0", R.layout.item_step_expanded_verification);
      tmpLayoutIds.put("layout/layout_travel_doc_confirm_failed_0", R.layout.layout_travel_doc_confirm_failed);
      tmpLayoutIds.put("layout/layout_travel_doc_form_0", R.layout.layout_travel_doc_form);
      tmpLayoutIds.put("layout/layout_travel_doc_preview_0", R.layout.layout_travel_doc_preview);
      tmpLayoutIds.put("layout/manage_guest_item_0", R.layout.manage_guest_item);
      tmpLayoutIds.put("layout/view_mobile_person_background_0", R.layout.view_mobile_person_background);
      tmpLayoutIds.put("layout/view_photo_passport_0", R.layout.view_photo_passport);
      layoutIds = tmpLayoutIds;
    }
  }
}
