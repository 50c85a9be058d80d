/*
 * Resolves this module's layout resource ids to their binding classes for androidx data binding.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a layout id into a small code from 1 to 14. getDataBinder then
 * checks the root view's tag string and either builds the matching binding or throws if the tag is
 * missing or different. getLayoutId does the reverse, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads variable names from InnerBrLookup.
 * collectDependencies returns the mappers of three other modules so their layouts can be resolved
 * as well.
 */
package com.lannotix.featurediscovery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.featurediscovery.databinding.FeatureDiscoveryComfortableBannerBindingImpl;
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryComfortableTileCardBindingImpl;
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryCompactBannerBindingImpl;
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryCompactTileCardBindingImpl;
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryCompressedTileCardBindingImpl;
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryContentCardBindingImpl;
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryEmptyViewBindingImpl;
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryHeaderBindingImpl;
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryProductCardGridBindingImpl;
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryProductCardListBindingImpl;
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryPromoCodeCardBindingImpl;
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryStepsBindingImpl;
import com.lannotix.featurediscovery.databinding.FragmentFeatureDiscoveryBindingImpl;
import com.lannotix.featurediscovery.databinding.FragmentFeatureDiscoveryV3BindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to mean
   * a layout this mapper does not know.
   */
  private static final int LAYOUT_FEATUREDISCOVERYCOMFORTABLEBANNER = 1;

  private static final int LAYOUT_FEATUREDISCOVERYCOMFORTABLETILECARD = 2;

  private static final int LAYOUT_FEATUREDISCOVERYCOMPACTBANNER = 3;

  private static final int LAYOUT_FEATUREDISCOVERYCOMPACTTILECARD = 4;

  private static final int LAYOUT_FEATUREDISCOVERYCOMPRESSEDTILECARD = 5;

  private static final int LAYOUT_FEATUREDISCOVERYCONTENTCARD = 6;

  private static final int LAYOUT_FEATUREDISCOVERYEMPTYVIEW = 7;

  private static final int LAYOUT_FEATUREDISCOVERYHEADER = 8;

  private static final int LAYOUT_FEATUREDISCOVERYPRODUCTCARDGRID = 9;

  private static final int LAYOUT_FEATUREDISCOVERYPRODUCTCARDLIST = 10;

  private static final int LAYOUT_FEATUREDISCOVERYPROMOCODECARD = 11;

  private static final int LAYOUT_FEATUREDISCOVERYSTEPS = 12;

  private static final int LAYOUT_FRAGMENTFEATUREDISCOVERY = 13;

  private static final int LAYOUT_FRAGMENTFEATUREDISCOVERYV3 = 14;

  /**
   * The capacity of 14 matches the fourteen entries added below; each R.layout id gets its own
   * code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_comfortable_banner, LAYOUT_FEATUREDISCOVERYCOMFORTABLEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_comfortable_tile_card, LAYOUT_FEATUREDISCOVERYCOMFORTABLETILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_compact_banner, LAYOUT_FEATUREDISCOVERYCOMPACTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_compact_tile_card, LAYOUT_FEATUREDISCOVERYCOMPACTTILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_compressed_tile_card, LAYOUT_FEATUREDISCOVERYCOMPRESSEDTILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_content_card, LAYOUT_FEATUREDISCOVERYCONTENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_empty_view, LAYOUT_FEATUREDISCOVERYEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_header, LAYOUT_FEATUREDISCOVERYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_product_card_grid, LAYOUT_FEATUREDISCOVERYPRODUCTCARDGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_product_card_list, LAYOUT_FEATUREDISCOVERYPRODUCTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_promo_code_card, LAYOUT_FEATUREDISCOVERYPROMOCODECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_discovery_steps, LAYOUT_FEATUREDISCOVERYSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feature_discovery, LAYOUT_FRAGMENTFEATUREDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feature_discovery_v3, LAYOUT_FRAGMENTFEATUREDISCOVERYV3);
  }

  /**
   * Single-view lookup. Example: R.layout.feature_discovery_steps gives code 12. The view's tag
   * must then equal "layout/feature_discovery_steps_0", and a new FeatureDiscoveryStepsBindingImpl
   * is returned for that view. Any other tag, such as "layout/feature_discovery_header_0", throws
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids not in the table skip every check and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout whose view has no tag throws
      // RuntimeException whatever its code.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code the table can return, 1 to 14, has a case. Each case either returns or throws,
      // so a known layout never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_FEATUREDISCOVERYCOMFORTABLEBANNER: {
          // equals is called on the literal, so a tag that is not a String fails the test instead
          // of throwing at this point.
          if("layout/feature_discovery_comfortable_banner_0".equals(tag)) {
            return new FeatureDiscoveryComfortableBannerBindingImpl(component, view);
          }
          // The exception message is built by MiscHelpers.appendObject from the received tag and a
          // fixed text naming the layout.
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_comfortable_banner is invalid. Received: "));
        }
        case  LAYOUT_FEATUREDISCOVERYCOMFORTABLETILECARD: {
          if("layout/feature_discovery_comfortable_tile_card_0".equals(tag)) {
            return new FeatureDiscoveryComfortableTileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_comfortable_tile_card is invalid. Received: "));
        }
        case  LAYOUT_FEATUREDISCOVERYCOMPACTBANNER: {
          if("layout/feature_discovery_compact_banner_0".equals(tag)) {
            return new FeatureDiscoveryCompactBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_compact_banner is invalid. Received: "));
        }
        case  LAYOUT_FEATUREDISCOVERYCOMPACTTILECARD: {
          if("layout/feature_discovery_compact_tile_card_0".equals(tag)) {
            return new FeatureDiscoveryCompactTileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_compact_tile_card is invalid. Received: "));
        }
        case  LAYOUT_FEATUREDISCOVERYCOMPRESSEDTILECARD: {
          if("layout/feature_discovery_compressed_tile_card_0".equals(tag)) {
            return new FeatureDiscoveryCompressedTileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_compressed_tile_card is invalid. Received: "));
        }
        case  LAYOUT_FEATUREDISCOVERYCONTENTCARD: {
          if("layout/feature_discovery_content_card_0".equals(tag)) {
            return new FeatureDiscoveryContentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_content_card is invalid. Received: "));
        }
        case  LAYOUT_FEATUREDISCOVERYEMPTYVIEW: {
          if("layout/feature_discovery_empty_view_0".equals(tag)) {
            return new FeatureDiscoveryEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_empty_view is invalid. Received: "));
        }
        case  LAYOUT_FEATUREDISCOVERYHEADER: {
          if("layout/feature_discovery_header_0".equals(tag)) {
            return new FeatureDiscoveryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_header is invalid. Received: "));
        }
        case  LAYOUT_FEATUREDISCOVERYPRODUCTCARDGRID: {
          if("layout/feature_discovery_product_card_grid_0".equals(tag)) {
            return new FeatureDiscoveryProductCardGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_product_card_grid is invalid. Received: "));
        }
        case  LAYOUT_FEATUREDISCOVERYPRODUCTCARDLIST: {
          if("layout/feature_discovery_product_card_list_0".equals(tag)) {
            return new FeatureDiscoveryProductCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_product_card_list is invalid. Received: "));
        }
        case  LAYOUT_FEATUREDISCOVERYPROMOCODECARD: {
          if("layout/feature_discovery_promo_code_card_0".equals(tag)) {
            return new FeatureDiscoveryPromoCodeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_promo_code_card is invalid. Received: "));
        }
        case  LAYOUT_FEATUREDISCOVERYSTEPS: {
          if("layout/feature_discovery_steps_0".equals(tag)) {
            return new FeatureDiscoveryStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for feature_discovery_steps is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTFEATUREDISCOVERY: {
          if("layout/fragment_feature_discovery_0".equals(tag)) {
            return new FragmentFeatureDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_feature_discovery is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTFEATUREDISCOVERYV3: {
          if("layout/fragment_feature_discovery_v3_0".equals(tag)) {
            return new FragmentFeatureDiscoveryV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_feature_discovery_v3 is invalid. Received: "));
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-view lookup. Every path that returns gives null; the only other exit is the
   * RuntimeException for a known layout whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns here, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag of the first view is checked.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout id; for example, "layout/feature_discovery_header_0"
   * gives R.layout.feature_discovery_header.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a variable id; for example, 5 gives "model". Ids outside 0 to 7
   * give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call. It holds three mappers in this order: the androidx data
   * binding base-adapters mapper, then the mappers of the com.lannotix.core and
   * com.lannotix.phoenix packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of eight variable names keyed by ids 0 to 7, read only by convertBrIdToString.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0, "_all", is the data binding id that stands for a change to every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "errorImageId");
      sKeys.put(3, "errorSubTitle");
      sKeys.put(4, "errorTitle");
      sKeys.put(5, "model");
      sKeys.put(6, "retryClickListener");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Each key is the same tag string that getDataBinder
   * compares for that layout, so this table and INTERNAL_LAYOUT_ID_LOOKUP must list the same
   * fourteen layouts.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Keys follow the pattern "layout/<layout name>_0", the same literals that getDataBinder
      // checks.
      sKeys.put("layout/feature_discovery_comfortable_banner_0", R.layout.feature_discovery_comfortable_banner);
      sKeys.put("layout/feature_discovery_comfortable_tile_card_0", R.layout.feature_discovery_comfortable_tile_card);
      sKeys.put("layout/feature_discovery_compact_banner_0", R.layout.feature_discovery_compact_banner);
      sKeys.put("layout/feature_discovery_compact_tile_card_0", R.layout.feature_discovery_compact_tile_card);
      sKeys.put("layout/feature_discovery_compressed_tile_card_0", R.layout.feature_discovery_compressed_tile_card);
      sKeys.put("layout/feature_discovery_content_card_0", R.layout.feature_discovery_content_card);
      sKeys.put("layout/feature_discovery_empty_view_0", R.layout.feature_discovery_empty_view);
      sKeys.put("layout/feature_discovery_header_0", R.layout.feature_discovery_header);
      sKeys.put("layout/feature_discovery_product_card_grid_0", R.layout.feature_discovery_product_card_grid);
      sKeys.put("layout/feature_discovery_product_card_list_0", R.layout.feature_discovery_product_card_list);
      sKeys.put("layout/feature_discovery_promo_code_card_0", R.layout.feature_discovery_promo_code_card);
      sKeys.put("layout/feature_discovery_steps_0", R.layout.feature_discovery_steps);
      sKeys.put("layout/fragment_feature_discovery_0", R.layout.fragment_feature_discovery);
      sKeys.put("layout/fragment_feature_discovery_v3_0", R.layout.fragment_feature_discovery_v3);
    }
  }
}
