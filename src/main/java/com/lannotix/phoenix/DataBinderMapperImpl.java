/*
 * Maps Android layout resource ids and view tags to the data binding classes generated for this
 * module's layouts. A layout id first goes through a static table to a small local number from 1
 * to 20. getDataBinder then switches on that number, checks the root view's tag against the exact
 * tag string expected for that layout, and builds the matching binding over the view. getLayoutId
 * goes the other way, from a tag string back to a layout id, and convertBrIdToString turns binding
 * variable ids into names. All lookup tables are filled once in static initializers and only read
 * afterwards, so calls share no changing state.
 */
package com.lannotix.phoenix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.databinding.PhoenixEmptyStateViewBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixItemBannerBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixItemCarouselsBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixItemSettingsListBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixGalmeroItemAdsBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixTileCardViewBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixTilesItemViewBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewBoardingPassV2BindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewBookingInformationBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewCarouselsBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewDialogBoxBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewFacesErrorPageBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewMainCheckInPageBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewNotificationBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewNotificationBindingV28Impl;
import com.lannotix.phoenix.databinding.PhoenixViewProductRideCardBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewGalmeRoMoreInfoBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewSearchBookingBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewSegmentPassBoadingBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewSettingsPageBindingImpl;
import com.lannotix.phoenix.databinding.PhoenixViewStepsBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for the layouts in its own tables: it returns null from getDataBinder and 0 from
 * getLayoutId for anything else. collectDependencies chains it to the base adapters mapper from
 * the data binding library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key. That lets 0 mean
   * "layout not handled here" in both getDataBinder overloads.
   */
  private static final int LAYOUT_PHOENIXEMPTYSTATEVIEW = 1;

  private static final int LAYOUT_PHOENIXITEMBANNER = 2;

  private static final int LAYOUT_PHOENIXITEMCAROUSELS = 3;

  private static final int LAYOUT_PHOENIXITEMSETTINGSLIST = 4;

  /**
   * This constant keys the phoenix_galmero_item_ads layout, both in the table below and in the
   * matching switch case.
   */
  private static final int LAYOUT_PHOENIXREDTOONSITEMADS = 5;

  private static final int LAYOUT_PHOENIXTILECARDVIEW = 6;

  private static final int LAYOUT_PHOENIXTILESITEMVIEW = 7;

  private static final int LAYOUT_PHOENIXVIEWBOARDINGPASSV2 = 8;

  private static final int LAYOUT_PHOENIXVIEWBOOKINGINFORMATION = 9;

  private static final int LAYOUT_PHOENIXVIEWCAROUSELS = 10;

  private static final int LAYOUT_PHOENIXVIEWDIALOGBOX = 11;

  private static final int LAYOUT_PHOENIXVIEWFACESERRORPAGE = 12;

  private static final int LAYOUT_PHOENIXVIEWMAINCHECKINPAGE = 13;

  private static final int LAYOUT_PHOENIXVIEWNOTIFICATION = 14;

  private static final int LAYOUT_PHOENIXVIEWPRODUCTRIDECARD = 15;

  private static final int LAYOUT_PHOENIXVIEWREDTOONSMOREINFO = 16;

  private static final int LAYOUT_PHOENIXVIEWSEARCHBOOKING = 17;

  private static final int LAYOUT_PHOENIXVIEWSEGMENTPASSBOADING = 18;

  private static final int LAYOUT_PHOENIXVIEWSETTINGSPAGE = 19;

  private static final int LAYOUT_PHOENIXVIEWSTEPS = 20;

  /**
   * The capacity of 20 matches the twenty puts below. The keys are generated R.layout ids and the
   * values are the local constants above. Each layout id appears once, so no put overwrites
   * another.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_empty_state_view, LAYOUT_PHOENIXEMPTYSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_item_banner, LAYOUT_PHOENIXITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_item_carousels, LAYOUT_PHOENIXITEMCAROUSELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_item_settings_list, LAYOUT_PHOENIXITEMSETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_galmero_item_ads, LAYOUT_PHOENIXREDTOONSITEMADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_tile_card_view, LAYOUT_PHOENIXTILECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_tiles_item_view, LAYOUT_PHOENIXTILESITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_boarding_pass_v2, LAYOUT_PHOENIXVIEWBOARDINGPASSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_booking_information, LAYOUT_PHOENIXVIEWBOOKINGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_carousels, LAYOUT_PHOENIXVIEWCAROUSELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_dialog_box, LAYOUT_PHOENIXVIEWDIALOGBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_faces_error_page, LAYOUT_PHOENIXVIEWFACESERRORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_main_check_in_page, LAYOUT_PHOENIXVIEWMAINCHECKINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_notification, LAYOUT_PHOENIXVIEWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_product_ride_card, LAYOUT_PHOENIXVIEWPRODUCTRIDECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_red_toons_more_info, LAYOUT_PHOENIXVIEWREDTOONSMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_search_booking, LAYOUT_PHOENIXVIEWSEARCHBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_segment_pass_boading, LAYOUT_PHOENIXVIEWSEGMENTPASSBOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_settings_page, LAYOUT_PHOENIXVIEWSETTINGSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_view_steps, LAYOUT_PHOENIXVIEWSTEPS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, which skips the whole block and falls through to return null.
    // For example, R.layout.phoenix_view_steps gives 20, which selects the last case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from. A null tag on a known layout
      // is treated as an error and not as a miss. This differs from an unknown layout id, which
      // quietly yields null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PHOENIXEMPTYSTATEVIEW: {
          // Each case calls equals on the string literal, so a tag that is not an equal String,
          // including a non-String object, falls through to the exception below. The exception
          // message is built by MiscHelpers.appendObject from the tag and a text ending in
          // "Received: ".
          if ("layout/phoenix_empty_state_view_0".equals(tag)) {
            return new PhoenixEmptyStateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_empty_state_view is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXITEMBANNER: {
          if ("layout/phoenix_item_banner_0".equals(tag)) {
            return new PhoenixItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_item_banner is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXITEMCAROUSELS: {
          if ("layout/phoenix_item_carousels_0".equals(tag)) {
            return new PhoenixItemCarouselsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_item_carousels is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXITEMSETTINGSLIST: {
          if ("layout/phoenix_item_settings_list_0".equals(tag)) {
            return new PhoenixItemSettingsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_item_settings_list is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXREDTOONSITEMADS: {
          if ("layout/phoenix_galmero_item_ads_0".equals(tag)) {
            return new PhoenixGalmeroItemAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_galmero_item_ads is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXTILECARDVIEW: {
          if ("layout/phoenix_tile_card_view_0".equals(tag)) {
            return new PhoenixTileCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_tile_card_view is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXTILESITEMVIEW: {
          if ("layout/phoenix_tiles_item_view_0".equals(tag)) {
            return new PhoenixTilesItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_tiles_item_view is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXVIEWBOARDINGPASSV2: {
          if ("layout/phoenix_view_boarding_pass_v2_0".equals(tag)) {
            return new PhoenixViewBoardingPassV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_boarding_pass_v2 is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXVIEWBOOKINGINFORMATION: {
          if ("layout/phoenix_view_booking_information_0".equals(tag)) {
            return new PhoenixViewBookingInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_booking_information is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXVIEWCAROUSELS: {
          if ("layout/phoenix_view_carousels_0".equals(tag)) {
            return new PhoenixViewCarouselsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_carousels is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXVIEWDIALOGBOX: {
          if ("layout/phoenix_view_dialog_box_0".equals(tag)) {
            return new PhoenixViewDialogBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_dialog_box is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXVIEWFACESERRORPAGE: {
          if ("layout/phoenix_view_faces_error_page_0".equals(tag)) {
            return new PhoenixViewFacesErrorPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_faces_error_page is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXVIEWMAINCHECKINPAGE: {
          if ("layout/phoenix_view_main_check_in_page_0".equals(tag)) {
            return new PhoenixViewMainCheckInPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_main_check_in_page is invalid. Received: "));
        }
        // This layout has two variants, the default folder and the layout-v28 resource qualifier
        // used on API level 28 and up. The tag alone decides which of the two binding classes is
        // built, and both share one layout id.
        case  LAYOUT_PHOENIXVIEWNOTIFICATION: {
          if ("layout/phoenix_view_notification_0".equals(tag)) {
            return new PhoenixViewNotificationBindingImpl(component, view);
          }
          // Checked only after the default tag fails, so a plain "layout/" tag never reaches the
          // v28 binding.
          if ("layout-v28/phoenix_view_notification_0".equals(tag)) {
            return new PhoenixViewNotificationBindingV28Impl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_notification is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXVIEWPRODUCTRIDECARD: {
          if ("layout/phoenix_view_product_ride_card_0".equals(tag)) {
            return new PhoenixViewProductRideCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_product_ride_card is invalid. Received: "));
        }
        // The red_toons layout and tag map to PhoenixViewGalmeRoMoreInfoBindingImpl. A change to
        // either side must keep this case, the lookup entry and InnerLayoutIdLookup in step.
        case  LAYOUT_PHOENIXVIEWREDTOONSMOREINFO: {
          if ("layout/phoenix_view_red_toons_more_info_0".equals(tag)) {
            return new PhoenixViewGalmeRoMoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_red_toons_more_info is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXVIEWSEARCHBOOKING: {
          if ("layout/phoenix_view_search_booking_0".equals(tag)) {
            return new PhoenixViewSearchBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_search_booking is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXVIEWSEGMENTPASSBOADING: {
          if ("layout/phoenix_view_segment_pass_boading_0".equals(tag)) {
            return new PhoenixViewSegmentPassBoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_segment_pass_boading is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXVIEWSETTINGSPAGE: {
          if ("layout/phoenix_view_settings_page_0".equals(tag)) {
            return new PhoenixViewSettingsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_settings_page is invalid. Received: "));
        }
        case  LAYOUT_PHOENIXVIEWSTEPS: {
          if ("layout/phoenix_view_steps_0".equals(tag)) {
            return new PhoenixViewStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for phoenix_view_steps is invalid. Received: "));
        }
      }
    }
    // Reached only when the layout id is not in the table. Every case in the switch either returns
    // a binding or throws, and the table yields only the values 1 to 20, each of which has a case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Any further views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here with null, whether or not the layout id is known.
    // The only effect of a known id is the tag-null check above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is the same value returned for an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, which is turned into 0 here instead of being unboxed. For example,
    // "layout-v28/phoenix_view_notification_0" and "layout/phoenix_view_notification_0" both
    // return R.layout.phoenix_view_notification.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry. With the table below, only id 0
    // gives a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library mapper is made on each call. The list is built fresh every
    // time, so callers may change it without affecting later calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids. The only entry is id 0, mapped to "_all", so no other
   * variable ids are known to this mapper. The class is abstract and has only static members, and
   * it is never instantiated. Its static block runs on first access, which is the first
   * convertBrIdToString call.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse index from view tag strings to R.layout ids, read only by getLayoutId. It has 21 keys
   * but only 20 distinct values, because the two notification tags share one layout id. The tags
   * must match the literals compared in getDataBinder, or a tag could resolve here and still fail
   * there. Like InnerBrLookup, it is filled on first access.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/phoenix_empty_state_view_0", R.layout.phoenix_empty_state_view);
      sKeys.put("layout/phoenix_item_banner_0", R.layout.phoenix_item_banner);
      sKeys.put("layout/phoenix_item_carousels_0", R.layout.phoenix_item_carousels);
      sKeys.put("layout/phoenix_item_settings_list_0", R.layout.phoenix_item_settings_list);
      sKeys.put("layout/phoenix_galmero_item_ads_0", R.layout.phoenix_galmero_item_ads);
      sKeys.put("layout/phoenix_tile_card_view_0", R.layout.phoenix_tile_card_view);
      sKeys.put("layout/phoenix_tiles_item_view_0", R.layout.phoenix_tiles_item_view);
      sKeys.put("layout/phoenix_view_boarding_pass_v2_0", R.layout.phoenix_view_boarding_pass_v2);
      sKeys.put("layout/phoenix_view_booking_information_0", R.layout.phoenix_view_booking_information);
      sKeys.put("layout/phoenix_view_carousels_0", R.layout.phoenix_view_carousels);
      sKeys.put("layout/phoenix_view_dialog_box_0", R.layout.phoenix_view_dialog_box);
      sKeys.put("layout/phoenix_view_faces_error_page_0", R.layout.phoenix_view_faces_error_page);
      sKeys.put("layout/phoenix_view_main_check_in_page_0", R.layout.phoenix_view_main_check_in_page);
      sKeys.put("layout/phoenix_view_notification_0", R.layout.phoenix_view_notification);
      // A second key for the same layout id as the line above. It lets the v28 variant's tag
      // resolve to the shared notification layout.
      sKeys.put("layout-v28/phoenix_view_notification_0", R.layout.phoenix_view_notification);
      sKeys.put("layout/phoenix_view_product_ride_card_0", R.layout.phoenix_view_product_ride_card);
      sKeys.put("layout/phoenix_view_red_toons_more_info_0", R.layout.phoenix_view_red_toons_more_info);
      sKeys.put("layout/phoenix_view_search_booking_0", R.layout.phoenix_view_search_booking);
      sKeys.put("layout/phoenix_view_segment_pass_boading_0", R.layout.phoenix_view_segment_pass_boading);
      sKeys.put("layout/phoenix_view_settings_page_0", R.layout.phoenix_view_settings_page);
      sKeys.put("layout/phoenix_view_steps_0", R.layout.phoenix_view_steps);
    }
  }
}
