/*
 * Maps this module's four data-bound layouts to their generated binding classes. A layout resource
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small private code, and the
 * switch then checks the root view's tag before building the matching binding. The two nested
 * lookups serve the reverse directions: tag string to layout id, and BR index to property name.
 * collectDependencies names three further mappers from other modules. All tables are filled in
 * static initializers and are only read afterwards.
 */
package com.lannotix.genericcountrylisting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.genericcountrylisting.databinding.ActivityCountryListingBindingImpl;
import com.lannotix.genericcountrylisting.databinding.FragmentCountryListingBindingImpl;
import com.lannotix.genericcountrylisting.databinding.ItemBodyBindingImpl;
import com.lannotix.genericcountrylisting.databinding.ItemHeaderBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes 1 to 4 replace the R.layout ids in the switch because those ids are non-final fields and
   * cannot be case labels. Starting at 1 keeps them apart from SparseIntArray's default of 0.
   */
  private static final int LAYOUT_ACTIVITYCOUNTRYLISTING = 1;

  private static final int LAYOUT_FRAGMENTCOUNTRYLISTING = 2;

  private static final int LAYOUT_ITEMBODY = 3;

  private static final int LAYOUT_ITEMHEADER = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // The keys are read from non-final R.layout fields once, at class initialization. Reassigning
    // those fields later does not change this lookup. If two of the four ids were equal, the later
    // put would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_listing, LAYOUT_ACTIVITYCOUNTRYLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_listing, LAYOUT_FRAGMENTCOUNTRYLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_body, LAYOUT_ITEMBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the lookup yields 0, fails the > 0 test and returns null. For example,
    // R.layout.item_body yields 3 and reaches the ItemBodyBindingImpl case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view whose tag was never set throws here, before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUNTRYLISTING: {
          if ("layout/activity_country_listing_0".equals(tag)) {
            return new ActivityCountryListingBindingImpl(component, view);
          }
          // A known layout whose tag is any other string, such as a "_1" suffix instead of "_0",
          // throws instead of returning null.
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for activity_country_listing is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTCOUNTRYLISTING: {
          if ("layout/fragment_country_listing_0".equals(tag)) {
            return new FragmentCountryListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_country_listing is invalid. Received: "));
        }
        case  LAYOUT_ITEMBODY: {
          if ("layout/item_body_0".equals(tag)) {
            return new ItemBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_body is invalid. Received: "));
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_header is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout. No case builds a
      // binding from several views, so every path that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list with fresh mapper instances, always in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag gives 0. For example, "layout/item_header_0" maps to
    // R.layout.item_header.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any index outside 0 to 7. For example, 5 gives "model" and 8
    // gives null.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  public abstract static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(8);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "action");
      brNames.put(2, "errorImageId");
      brNames.put(3, "errorSubTitle");
      brNames.put(4, "errorTitle");
      brNames.put(5, "model");
      brNames.put(6, "retryClickListener");
      brNames.put(7, "viewModel");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);

    static {
      // These keys must equal the tag strings that getDataBinder compares against. The values are
      // read when this nested class is first initialized, independently of the outer static block.
      layoutIds.put("layout/activity_country_listing_0", R.layout.activity_country_listing);
      layoutIds.put("layout/fragment_country_listing_0", R.layout.fragment_country_listing);
      layoutIds.put("layout/item_body_0", R.layout.item_body);
      layoutIds.put("layout/item_header_0", R.layout.item_header);
    }
  }
}
