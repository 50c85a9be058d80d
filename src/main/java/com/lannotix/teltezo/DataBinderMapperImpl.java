/*
 * Maps this module's data-binding layouts to their binding classes, in both directions. A layout
 * resource ID is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant,
 * and that constant picks a switch case. The root view's tag must then equal the string expected
 * for that layout before the matching binding implementation is built. getLayoutId goes the other
 * way, from tag string to resource ID, through InnerLayoutIdLookup, and convertBrIdToString turns
 * a variable id into its name through InnerBrLookup. All tables are filled in static initializers
 * and are only read afterwards.
 */
package com.lannotix.teltezo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.teltezo.databinding.FragmentActivatePassBindingImpl;
import com.lannotix.teltezo.databinding.FragmentRedeemPassBindingImpl;
import com.lannotix.teltezo.databinding.FragmentSuperplusRefferalBindingImpl;
import com.lannotix.teltezo.databinding.FragmentTelteZoHomeBindingImpl;
import com.lannotix.teltezo.databinding.FragmentTelteZoOnboardingBindingImpl;
import com.lannotix.teltezo.databinding.FragmentTelteZoPlanListingBindingImpl;
import com.lannotix.teltezo.databinding.ItemAvailablePlanBindingImpl;
import com.lannotix.teltezo.databinding.ItemIntroWidgetBindingImpl;
import com.lannotix.teltezo.databinding.ItemLobWidgetBindingImpl;
import com.lannotix.teltezo.databinding.ItemPassDescriptionBindingImpl;
import com.lannotix.teltezo.databinding.ItemPlanInformationBindingImpl;
import com.lannotix.teltezo.databinding.LandingViewpagerTelteZoBindingImpl;
import com.lannotix.teltezo.databinding.NotifyMeBottomSheetBindingImpl;
import com.lannotix.teltezo.databinding.PassSelectionBottomSheetBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each LAYOUT_ constant is a local key from 1 to 14, used only as a switch label; none is 0, so it
 * never collides with the 0 that a lookup miss returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTACTIVATEPASS = 1;

  private static final int LAYOUT_FRAGMENTREDEEMPASS = 2;

  private static final int LAYOUT_FRAGMENTSUPERPLUSREFFERAL = 3;

  private static final int LAYOUT_FRAGMENTUNLIMITEDDEALSHOME = 4;

  private static final int LAYOUT_FRAGMENTUNLIMITEDDEALSONBOARDING = 5;

  private static final int LAYOUT_FRAGMENTUNLIMITEDDEALSPLANLISTING = 6;

  private static final int LAYOUT_ITEMAVAILABLEPLAN = 7;

  private static final int LAYOUT_ITEMINTROWIDGET = 8;

  private static final int LAYOUT_ITEMLOBWIDGET = 9;

  private static final int LAYOUT_ITEMPASSDESCRIPTION = 10;

  private static final int LAYOUT_ITEMPLANINFORMATION = 11;

  private static final int LAYOUT_LANDINGVIEWPAGERUNLIMITEDDEALS = 12;

  private static final int LAYOUT_NOTIFYMEBOTTOMSHEET = 13;

  private static final int LAYOUT_PASSSELECTIONBOTTOMSHEET = 14;

  /**
   * Resource IDs from R.layout are large and not contiguous, so this table turns them into the
   * compact local keys above. The initial capacity of 14 matches the fourteen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // The pairs added here must agree with the switch in getDataBinder and with
    // InnerLayoutIdLookup; a layout missing from this table is never bound by this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_pass, LAYOUT_FRAGMENTACTIVATEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_pass, LAYOUT_FRAGMENTREDEEMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_superplus_refferal, LAYOUT_FRAGMENTSUPERPLUSREFFERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unlimited_deals_home, LAYOUT_FRAGMENTUNLIMITEDDEALSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unlimited_deals_onboarding, LAYOUT_FRAGMENTUNLIMITEDDEALSONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unlimited_deals_plan_listing, LAYOUT_FRAGMENTUNLIMITEDDEALSPLANLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_available_plan, LAYOUT_ITEMAVAILABLEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intro_widget, LAYOUT_ITEMINTROWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lob_widget, LAYOUT_ITEMLOBWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pass_description, LAYOUT_ITEMPASSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_information, LAYOUT_ITEMPLANINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landing_viewpager_unlimited_deals, LAYOUT_LANDINGVIEWPAGERUNLIMITEDDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_me_bottom_sheet, LAYOUT_NOTIFYMEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_selection_bottom_sheet, LAYOUT_PASSSELECTIONBOTTOMSHEET);
  }

  /**
   * Builds the binding for a single root view, for example R.layout.item_lob_widget maps to 9,
   * which is LAYOUT_ITEMLOBWIDGET; the tag "layout/item_lob_widget_0" matches, so an
   * ItemLobWidgetBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an ID it does not hold, which is how layouts owned by other
    // modules are detected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts registered above go further; any other ID skips the tag check entirely and ends
    // at the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other
      // modules' layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, so a view inflated from a
      // different layout or carrying any other tag value throws instead of being bound to the
      // wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACTIVATEPASS: {
          if ("layout/fragment_activate_pass_0".equals(tag)) {
            return new FragmentActivatePassBindingImpl(component, view);
          }
          // The exception message is built by passing the received tag and this layout's prefix
          // text to MiscHelpers.appendObject, so the failing tag appears in the report.
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_activate_pass is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTREDEEMPASS: {
          if ("layout/fragment_redeem_pass_0".equals(tag)) {
            return new FragmentRedeemPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_redeem_pass is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSUPERPLUSREFFERAL: {
          if ("layout/fragment_superplus_refferal_0".equals(tag)) {
            return new FragmentSuperplusRefferalBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_superplus_refferal is invalid. Received: "));
        }
        // The home, onboarding, plan listing and landing viewpager layouts are bound to classes
        // with TelteZo in their names, even though their layout and tag names use unlimited_deals.
        case  LAYOUT_FRAGMENTUNLIMITEDDEALSHOME: {
          if ("layout/fragment_unlimited_deals_home_0".equals(tag)) {
            return new FragmentTelteZoHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_unlimited_deals_home is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTUNLIMITEDDEALSONBOARDING: {
          if ("layout/fragment_unlimited_deals_onboarding_0".equals(tag)) {
            return new FragmentTelteZoOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_unlimited_deals_onboarding is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTUNLIMITEDDEALSPLANLISTING: {
          if ("layout/fragment_unlimited_deals_plan_listing_0".equals(tag)) {
            return new FragmentTelteZoPlanListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_unlimited_deals_plan_listing is invalid. Received: "));
        }
        case  LAYOUT_ITEMAVAILABLEPLAN: {
          if ("layout/item_available_plan_0".equals(tag)) {
            return new ItemAvailablePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_available_plan is invalid. Received: "));
        }
        case  LAYOUT_ITEMINTROWIDGET: {
          if ("layout/item_intro_widget_0".equals(tag)) {
            return new ItemIntroWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_intro_widget is invalid. Received: "));
        }
        case  LAYOUT_ITEMLOBWIDGET: {
          if ("layout/item_lob_widget_0".equals(tag)) {
            return new ItemLobWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_lob_widget is invalid. Received: "));
        }
        case  LAYOUT_ITEMPASSDESCRIPTION: {
          if ("layout/item_pass_description_0".equals(tag)) {
            return new ItemPassDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_pass_description is invalid. Received: "));
        }
        case  LAYOUT_ITEMPLANINFORMATION: {
          if ("layout/item_plan_information_0".equals(tag)) {
            return new ItemPlanInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_plan_information is invalid. Received: "));
        }
        case  LAYOUT_LANDINGVIEWPAGERUNLIMITEDDEALS: {
          if ("layout/landing_viewpager_unlimited_deals_0".equals(tag)) {
            return new LandingViewpagerTelteZoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for landing_viewpager_unlimited_deals is invalid. Received: "));
        }
        case  LAYOUT_NOTIFYMEBOTTOMSHEET: {
          if ("layout/notify_me_bottom_sheet_0".equals(tag)) {
            return new NotifyMeBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for notify_me_bottom_sheet is invalid. Received: "));
        }
        case  LAYOUT_PASSSELECTIONBOTTOMSHEET: {
          if ("layout/pass_selection_bottom_sheet_0".equals(tag)) {
            return new PassSelectionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for pass_selection_bottom_sheet is invalid. Received: "));
        }
      }
    }
    // Reached only for IDs this module does not register; a null result lets other mappers, such
    // as those from collectDependencies, try the layout.
    return null;
  }

  /**
   * Variant for layouts whose roots are several views; the tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before any lookup, so views[0] is never read out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, with 0 meaning the layout is not registered
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No multi-view layout is registered in this module, so every path, including one that passes
    // the tag check, returns null.
    return null;
  }

  /**
   * Lists the mappers of four other modules, so layouts declared there can be resolved through
   * them alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are created on every call; the capacity of 4 matches the
    // four entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.genericcountrylisting.DataBinderMapperImpl());
    result.add(new com.lannotix.sso.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks a tag string up and returns its layout resource ID, with 0 meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly rather than being passed to the map lookup.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key comes back as null and is turned into 0 on
    // the next line instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name; an id missing from InnerBrLookup gives null, because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the table from variable id to variable name, read through convertBrIdToString.
   */
  public abstract static class InnerBrLookup {
    /**
     * Eighteen entries with keys 0 to 17, one for each name put in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Key 0 is the name "_all"; the other keys follow the names in alphabetical order, so 13
      // gives "model" and 17 gives "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "address");
      sKeys.put(3, "email");
      sKeys.put(4, "errorImageId");
      sKeys.put(5, "errorSubTitle");
      sKeys.put(6, "errorTitle");
      sKeys.put(7, "firstName");
      sKeys.put(8, "form");
      sKeys.put(9, "isUpdate");
      sKeys.put(10, "label");
      sKeys.put(11, "lastName");
      sKeys.put(12, "mobilePhoneTextWatcher");
      sKeys.put(13, "model");
      sKeys.put(14, "nationality");
      sKeys.put(15, "purpose");
      sKeys.put(16, "retryClickListener");
      sKeys.put(17, "viewModel");
    }
  }

  /**
   * Holds the reverse of the tag check in getDataBinder, from exact tag string to layout resource
   * ID, for getLayoutId.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Fourteen entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP; a tag added here without
     * a matching switch case resolves to an ID that getDataBinder would not bind.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key is the tag string that the matching switch case in getDataBinder requires, ending
      // in _0, so the two tables have to be changed together.
      sKeys.put("layout/fragment_activate_pass_0", R.layout.fragment_activate_pass);
      sKeys.put("layout/fragment_redeem_pass_0", R.layout.fragment_redeem_pass);
      sKeys.put("layout/fragment_superplus_refferal_0", R.layout.fragment_superplus_refferal);
      sKeys.put("layout/fragment_unlimited_deals_home_0", R.layout.fragment_unlimited_deals_home);
      sKeys.put("layout/fragment_unlimited_deals_onboarding_0", R.layout.fragment_unlimited_deals_onboarding);
      sKeys.put("layout/fragment_unlimited_deals_plan_listing_0", R.layout.fragment_unlimited_deals_plan_listing);
      sKeys.put("layout/item_available_plan_0", R.layout.item_available_plan);
      sKeys.put("layout/item_intro_widget_0", R.layout.item_intro_widget);
      sKeys.put("layout/item_lob_widget_0", R.layout.item_lob_widget);
      sKeys.put("layout/item_pass_description_0", R.layout.item_pass_description);
      sKeys.put("layout/item_plan_information_0", R.layout.item_plan_information);
      sKeys.put("layout/landing_viewpager_unlimited_deals_0", R.layout.landing_viewpager_unlimited_deals);
      sKeys.put("layout/notify_me_bottom_sheet_0", R.layout.notify_me_bottom_sheet);
      sKeys.put("layout/pass_selection_bottom_sheet_0", R.layout.pass_selection_bottom_sheet);
    }
  }
}
