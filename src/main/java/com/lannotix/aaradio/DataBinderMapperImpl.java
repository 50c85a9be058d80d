/*
 * Resolves data-binding layouts for this package. The root view's tag selects the concrete binding
 * class, and two nested tables translate BR variable ids and layout tags.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local case number, getDataBinder switches
 * on that number and checks the tag, and getLayoutId goes the other way, from tag to resource id.
 * collectDependencies returns mappers from other packages to handle layouts this one does not
 * know.
 */
package com.lannotix.aaradio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.aaradio.databinding.FragmentAaradioPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local case number must stay above zero, because 0 is what the lookup returns for a layout
   * it does not hold.
   */
  private static final int LAYOUT_FRAGMENTAARADIOPLAYER = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannotix.aaradio.R.layout.fragment_aaradio_player, LAYOUT_FRAGMENTAARADIOPLAYER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.sso.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrId = InnerBrLookup.sKeys.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not in the table, so a layout from another package
    // skips the switch and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAARADIOPLAYER: {
          // Only this exact tag is accepted, and any other non-null tag ends in the exception
          // below.
          if ("layout/fragment_aaradio_player_0".equals(tag)) {
            return new FragmentAaradioPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aaradio_player is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag maps to 0, the same no-layout value that INTERNAL_LAYOUT_ID_LOOKUP
    // uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Every path returns null, so this mapper binds no layout from several root views, though a
    // known layout still needs a tag on its first view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Index i holds the name of BR variable i, and convertBrIdToString returns null for any id
   * outside 0 to 14. viewModel and viewmodel differ only in case and take separate ids, 13 and 14.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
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
      sKeys.put(14, "viewmodel");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_aaradio_player_0", com.lannotix.aaradio.R.layout.fragment_aaradio_player);
    }
  }
}
