/*
 * Maps the single layout fragment_itinerary to its generated binding class for the Android data
 * binding framework. getDataBinder turns a framework layout id into a local id, checks the root
 * view's tag and builds the binding, while getLayoutId and convertBrIdToString answer the reverse
 * lookups from tag strings and binding variable ids.
 */
package com.lannotix.pdf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.pdf.databinding.FragmentItineraryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTITINERARY = 1;

  /**
   * Maps framework layout ids to local ids; SparseIntArray returns 0 for an unknown key, which the
   * callers treat as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_itinerary, LAYOUT_FRAGMENTITINERARY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not in this table, so null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTITINERARY: {
          // The tag must equal the variant string that InnerLayoutIdLookup also maps, otherwise
          // the view is rejected with an exception.
          if ("layout/fragment_itinerary_0".equals(tag)) {
            return new FragmentItineraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itinerary is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked; a null tag throws, and any other
    // tag still yields null.
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No dependent mappers are reported.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.HASHES.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not registered in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(14, "errorImageId");
      sKeys.put(15, "errorSubTitle");
      sKeys.put(16, "errorTitle");
      sKeys.put(35, "model");
      sKeys.put(65, "retryClickListener");
      sKeys.put(76, "viewModel");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> HASHES = new HashMap<String, Integer>(1);

    static {
      HASHES.put("layout/fragment_itinerary_0", R.layout.fragment_itinerary);
    }
  }
}
