/*
 * Maps layout resource ids and view tags to the generated binding classes of this module, so a
 * data-binding inflation of one of its eighteen layouts yields the matching binding object. A
 * static SparseIntArray turns each resource id into a local constant from 1 to 18, and
 * getDataBinder switches on that constant, checks the root view's tag and builds the binding. The
 * tag-to-layout and id-to-name tables sit in nested holder classes, so each is filled only on
 * first use. collectDependencies hands back the mappers of the other modules, so layouts not
 * listed here can be resolved by them.
 */
package com.lannotix.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.databinding.Customer360CarouselBindingImpl;
import com.lannotix.core.databinding.DialogGenericBindingImpl;
import com.lannotix.core.databinding.DialogMoreActionsBindingImpl;
import com.lannotix.core.databinding.DialogMoreInfoBindingImpl;
import com.lannotix.core.databinding.FragmentInterstitialBindingImpl;
import com.lannotix.core.databinding.FragmentInterstitialFallbackBindingImpl;
import com.lannotix.core.databinding.FragmentSplashBindingImpl;
import com.lannotix.core.databinding.FragmentThemedBindingImpl;
import com.lannotix.core.databinding.FragmentWebviewBindingImpl;
import com.lannotix.core.databinding.ItemActionBindingImpl;
import com.lannotix.core.databinding.ItemActionExtraBindingImpl;
import com.lannotix.core.databinding.ItemNoResultBindingImpl;
import com.lannotix.core.databinding.LayoutFullScreenBindingImpl;
import com.lannotix.core.databinding.LayoutInfoBannerBindingImpl;
import com.lannotix.core.databinding.LayoutMagicTextFieldBindingImpl;
import com.lannotix.core.databinding.LayoutNoConnectionBindingImpl;
import com.lannotix.core.databinding.LayoutNudgeBindingImpl;
import com.lannotix.core.databinding.LayoutSomethingWentWrongBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each LAYOUT_ constant is a local key from 1 to 18; 0 is never used because SparseIntArray.get
 * returns 0 for a missing key, and the lookups treat 0 as "not one of this module's layouts".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CUSTOMER360CAROUSEL = 1;

  private static final int LAYOUT_DIALOGGENERIC = 2;

  private static final int LAYOUT_DIALOGMOREACTIONS = 3;

  private static final int LAYOUT_DIALOGMOREINFO = 4;

  private static final int LAYOUT_FRAGMENTINTERSTITIAL = 5;

  private static final int LAYOUT_FRAGMENTINTERSTITIALFALLBACK = 6;

  private static final int LAYOUT_FRAGMENTSPLASH = 7;

  private static final int LAYOUT_FRAGMENTTHEMED = 8;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 9;

  private static final int LAYOUT_ITEMACTION = 10;

  private static final int LAYOUT_ITEMACTIONEXTRA = 11;

  private static final int LAYOUT_ITEMNORESULT = 12;

  private static final int LAYOUT_LAYOUTFULLSCREEN = 13;

  private static final int LAYOUT_LAYOUTINFOBANNER = 14;

  private static final int LAYOUT_LAYOUTMAGICTEXTFIELD = 15;

  private static final int LAYOUT_LAYOUTNOCONNECTION = 16;

  private static final int LAYOUT_LAYOUTNUDGE = 17;

  private static final int LAYOUT_LAYOUTSOMETHINGWENTWRONG = 18;

  /**
   * Sized for exactly the eighteen entries put below; adding a layout means adding a constant, a
   * put here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or that layout will
   * resolve to null or 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it, so the
    // lookups need no further setup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer360_carousel, LAYOUT_CUSTOMER360CAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_generic, LAYOUT_DIALOGGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more_actions, LAYOUT_DIALOGMOREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more_info, LAYOUT_DIALOGMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interstitial, LAYOUT_FRAGMENTINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interstitial_fallback, LAYOUT_FRAGMENTINTERSTITIALFALLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_themed, LAYOUT_FRAGMENTTHEMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action, LAYOUT_ITEMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_extra, LAYOUT_ITEMACTIONEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_result, LAYOUT_ITEMNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_full_screen, LAYOUT_LAYOUTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_banner, LAYOUT_LAYOUTINFOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_magic_text_field, LAYOUT_LAYOUTMAGICTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_connection, LAYOUT_LAYOUTNOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nudge, LAYOUT_LAYOUTNUDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_something_went_wrong, LAYOUT_LAYOUTSOMETHINGWENTWRONG);
  }

  /**
   * Builds the binding for a single root view: an unknown layout id returns null, letting another
   * mapper handle it, while a known id demands a tag that names the same layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table comes back as 0, which skips the whole switch and falls
    // through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what proves the view was inflated from the expected layout file; checking it
      // before the switch keeps one error for every layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows the same rule: the tag must equal "layout/<name>_0", for example a
        // view tagged "layout/dialog_generic_0" under R.layout.dialog_generic gives a
        // DialogGenericBindingImpl, while any other tag, say "layout/dialog_generic_1", reaches
        // the throw.
        case  LAYOUT_CUSTOMER360CAROUSEL: {
          if("layout/customer360_carousel_0".equals(tag)) {
            return new Customer360CarouselBindingImpl(component, view);
          }
          // The message is put together from the received tag and the text prefix by
          // MiscHelpers.appendObject, so the bad tag shows up in the exception.
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for customer360_carousel is invalid. Received: "));
        }
        case  LAYOUT_DIALOGGENERIC: {
          if("layout/dialog_generic_0".equals(tag)) {
            return new DialogGenericBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for dialog_generic is invalid. Received: "));
        }
        case  LAYOUT_DIALOGMOREACTIONS: {
          if("layout/dialog_more_actions_0".equals(tag)) {
            return new DialogMoreActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for dialog_more_actions is invalid. Received: "));
        }
        case  LAYOUT_DIALOGMOREINFO: {
          if("layout/dialog_more_info_0".equals(tag)) {
            return new DialogMoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for dialog_more_info is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTINTERSTITIAL: {
          if("layout/fragment_interstitial_0".equals(tag)) {
            return new FragmentInterstitialBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_interstitial is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTINTERSTITIALFALLBACK: {
          if("layout/fragment_interstitial_fallback_0".equals(tag)) {
            return new FragmentInterstitialFallbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_interstitial_fallback is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_splash is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTTHEMED: {
          if("layout/fragment_themed_0".equals(tag)) {
            return new FragmentThemedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_themed is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_webview is invalid. Received: "));
        }
        case  LAYOUT_ITEMACTION: {
          if("layout/item_action_0".equals(tag)) {
            return new ItemActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_action is invalid. Received: "));
        }
        case  LAYOUT_ITEMACTIONEXTRA: {
          if("layout/item_action_extra_0".equals(tag)) {
            return new ItemActionExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_action_extra is invalid. Received: "));
        }
        case  LAYOUT_ITEMNORESULT: {
          if("layout/item_no_result_0".equals(tag)) {
            return new ItemNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_no_result is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFULLSCREEN: {
          if("layout/layout_full_screen_0".equals(tag)) {
            return new LayoutFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_full_screen is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTINFOBANNER: {
          if("layout/layout_info_banner_0".equals(tag)) {
            return new LayoutInfoBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_info_banner is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTMAGICTEXTFIELD: {
          if("layout/layout_magic_text_field_0".equals(tag)) {
            return new LayoutMagicTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_magic_text_field is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTNOCONNECTION: {
          if("layout/layout_no_connection_0".equals(tag)) {
            return new LayoutNoConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_no_connection is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTNUDGE: {
          if("layout/layout_nudge_0".equals(tag)) {
            return new LayoutNudgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_nudge is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSOMETHINGWENTWRONG: {
          if("layout/layout_something_went_wrong_0".equals(tag)) {
            return new LayoutSomethingWentWrongBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_something_went_wrong is invalid. Received: "));
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; the switch itself only exits
    // by returning or throwing.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once, and otherwise only the first
   * view's tag is looked at.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this module the first view must carry a tag or a RuntimeException is thrown;
    // with a tag present no binding is built and the method still returns null, as it does for
    // unknown ids.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The returned list holds two mappers, the library base-adapters mapper and the mapper of the
   * com.lannotix.phoenix package; a fresh list with new instances is made on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup; ids 0 to 7 give their names, for example 5 gives "model",
   * and any other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.brNamesById.get(localId);
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag such as "layout/item_action_0" back
   * into R.layout.item_action.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers get one "not found" value instead of
    // an exception.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.layoutIdsByTag.get(tag);
    // Unboxing happens only after the null check, because unboxing a missing map value would throw
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: its map is built when the class is first touched, which happens in getLayoutId,
   * not when the outer mapper loads.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings tested in getDataBinder character for character, or
     * getLayoutId and getDataBinder disagree about the same view.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(18);

    static {
      layoutIdsByTag.put("layout/customer360_carousel_0", R.layout.customer360_carousel);
      layoutIdsByTag.put("layout/dialog_generic_0", R.layout.dialog_generic);
      layoutIdsByTag.put("layout/dialog_more_actions_0", R.layout.dialog_more_actions);
      layoutIdsByTag.put("layout/dialog_more_info_0", R.layout.dialog_more_info);
      layoutIdsByTag.put("layout/fragment_interstitial_0", R.layout.fragment_interstitial);
      layoutIdsByTag.put("layout/fragment_interstitial_fallback_0", R.layout.fragment_interstitial_fallback);
      layoutIdsByTag.put("layout/fragment_splash_0", R.layout.fragment_splash);
      layoutIdsByTag.put("layout/fragment_themed_0", R.layout.fragment_themed);
      layoutIdsByTag.put("layout/fragment_webview_0", R.layout.fragment_webview);
      layoutIdsByTag.put("layout/item_action_0", R.layout.item_action);
      layoutIdsByTag.put("layout/item_action_extra_0", R.layout.item_action_extra);
      layoutIdsByTag.put("layout/item_no_result_0", R.layout.item_no_result);
      layoutIdsByTag.put("layout/layout_full_screen_0", R.layout.layout_full_screen);
      layoutIdsByTag.put("layout/layout_info_banner_0", R.layout.layout_info_banner);
      layoutIdsByTag.put("layout/layout_magic_text_field_0", R.layout.layout_magic_text_field);
      layoutIdsByTag.put("layout/layout_no_connection_0", R.layout.layout_no_connection);
      layoutIdsByTag.put("layout/layout_nudge_0", R.layout.layout_nudge);
      layoutIdsByTag.put("layout/layout_something_went_wrong_0", R.layout.layout_something_went_wrong);
    }
  }
  /**
   * Holder for the names of the binding variable ids, built on first use by convertBrIdToString.
   */
  public abstract static class InnerBrLookup {
    /**
     * Holds eight names keyed 0 to 7; id 0 is "_all" and the rest follow in alphabetical order.
     */
    public static final SparseArray<String> brNamesById = new SparseArray<String>(8);

    static {
      brNamesById.put(0, "_all");
      brNamesById.put(1, "action");
      brNamesById.put(2, "errorImageId");
      brNamesById.put(3, "errorSubTitle");
      brNamesById.put(4, "errorTitle");
      brNamesById.put(5, "model");
      brNamesById.put(6, "retryClickListener");
      brNamesById.put(7, "viewModel");
    }
  }
}
