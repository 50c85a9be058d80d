/*
 * Maps the scanner module's three layouts to their generated binding classes. getLayoutId turns a
 * root view's tag such as "layout/fragment_scanner_0" into an R.layout id. getDataBinder
 * translates an R.layout id through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, checks
 * the root view's tag and constructs the matching binding implementation. The tag strings in
 * getDataBinder and InnerLayoutIdLookup have to stay identical. collectDependencies lists the base
 * adapters and core mappers for layouts outside this module.
 */
package com.lannotix.scanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.scanner.databinding.ActivityScannerBindingImpl;
import com.lannotix.scanner.databinding.CustomBarcodeScannerBindingImpl;
import com.lannotix.scanner.databinding.FragmentScannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because 0 is the value SparseIntArray.get returns for an unregistered
   * layout.
   */
  private static final int LAYOUT_ACTIVITYSCANNER = 1;

  private static final int LAYOUT_CUSTOMBARCODESCANNER = 2;

  private static final int LAYOUT_FRAGMENTSCANNER = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_barcode_scanner, LAYOUT_CUSTOMBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanner, LAYOUT_FRAGMENTSCANNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids not registered above come back as 0 and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag; for example, a view inflated from fragment_scanner
      // carries "layout/fragment_scanner_0" and yields a FragmentScannerBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSCANNER: {
          if ("layout/activity_scanner_0".equals(tag)) {
            return new ActivityScannerBindingImpl(component, view);
          }
          // A tag from another layout means the view and the layout id disagree, so this throws
          // rather than binding the wrong views.
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBARCODESCANNER: {
          if ("layout/custom_barcode_scanner_0".equals(tag)) {
            return new CustomBarcodeScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_barcode_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANNER: {
          if ("layout/fragment_scanner_0".equals(tag)) {
            return new FragmentScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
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
    // No case builds a binding in the array overload, so even a registered layout with a tagged
    // first view returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 7 resolve to names, for example 5 to "model"; any other id gives null.
    String tmpVar = InnerBrLookup.brNames.get(localId);
    return tmpVar;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // A missing entry becomes 0 instead of a NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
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
    /**
     * Keys are the same tag strings that getDataBinder compares against, each paired with the
     * R.layout id registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);
    static {
      layoutIds.put("layout/activity_scanner_0", R.layout.activity_scanner);
      layoutIds.put("layout/custom_barcode_scanner_0", R.layout.custom_barcode_scanner);
      layoutIds.put("layout/fragment_scanner_0", R.layout.fragment_scanner);
    }
  }
}
