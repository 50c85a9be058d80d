/*
 * Maps the four galmero layout resources to their binding classes for the data binding library,
 * and also maps layout tags and binding variable ids back to layout ids and names. The static
 * table turns a layout resource id into a small local index that picks a switch case. Each case
 * checks the root view's tag against one fixed string before building the binding. The two nested
 * tables handle the reverse lookups, tag to layout id and variable id to name. Four other mappers
 * are reported as dependencies.
 */
package com.lannotix.galmero;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.galmero.databinding.GalmeroEpisodeListingFragmentBindingImpl;
import com.lannotix.galmero.databinding.GalmeroEpisodeReadFragmentBindingImpl;
import com.lannotix.galmero.databinding.GalmeroFragmentBindingImpl;
import com.lannotix.galmero.databinding.GalmeroMoreInfoFragmentBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_REDTOONSEPISODELISTINGFRAGMENT = 1;

  private static final int LAYOUT_REDTOONSEPISODEREADFRAGMENT = 2;

  private static final int LAYOUT_REDTOONSFRAGMENT = 3;

  private static final int LAYOUT_REDTOONSMOREINFOFRAGMENT = 4;

  /**
   * Keys are layout resource ids and values are the local indexes 1 to 4; a missing key reads back
   * as 0, which both getDataBinder methods treat as not handled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.galmero_episode_listing_fragment, LAYOUT_REDTOONSEPISODELISTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.galmero_episode_read_fragment, LAYOUT_REDTOONSEPISODEREADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.galmero_fragment, LAYOUT_REDTOONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.galmero_more_info_fragment, LAYOUT_REDTOONSMOREINFOFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.galmero_fragment gives 3, so only the tag "layout/galmero_fragment_0"
    // yields a GalmeroFragmentBindingImpl; any layout id not in the table gives 0 and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for the four known layouts, and an untagged view for one of them
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_REDTOONSEPISODELISTINGFRAGMENT: {
          if ("layout/galmero_episode_listing_fragment_0".equals(tag)) {
            return new GalmeroEpisodeListingFragmentBindingImpl(component, view);
          }
          // A known layout with a different tag throws, and the received tag goes into the
          // exception message through MiscHelpers.appendObject.
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for galmero_episode_listing_fragment is invalid. Received: "));
        }
        case  LAYOUT_REDTOONSEPISODEREADFRAGMENT: {
          if ("layout/galmero_episode_read_fragment_0".equals(tag)) {
            return new GalmeroEpisodeReadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for galmero_episode_read_fragment is invalid. Received: "));
        }
        case  LAYOUT_REDTOONSFRAGMENT: {
          if ("layout/galmero_fragment_0".equals(tag)) {
            return new GalmeroFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for galmero_fragment is invalid. Received: "));
        }
        case  LAYOUT_REDTOONSMOREINFOFRAGMENT: {
          if ("layout/galmero_more_info_fragment_0".equals(tag)) {
            return new GalmeroMoreInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for galmero_more_info_fragment is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and this overload returns null for every layout once
      // that check passes.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
    result.add(new com.lannotix.sso.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids outside 0 to 13 have no entry, so the SparseArray returns null for them.
    return InnerBrLookup.brNames.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value the first table uses for not
    // found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public abstract static class InnerLayoutIdLookup {
    /**
     * The keys are the same strings getDataBinder compares tags against, so the two places must
     * change together.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);

    static {
      layoutIds.put("layout/galmero_episode_listing_fragment_0", R.layout.galmero_episode_listing_fragment);
      layoutIds.put("layout/galmero_episode_read_fragment_0", R.layout.galmero_episode_read_fragment);
      layoutIds.put("layout/galmero_fragment_0", R.layout.galmero_fragment);
      layoutIds.put("layout/galmero_more_info_fragment_0", R.layout.galmero_more_info_fragment);
    }
  }

  public abstract static class InnerBrLookup {
    /**
     * The capacity of 14 covers ids 0 to 13, with id 0 named "_all" and the rest in alphabetical
     * order of name.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(14);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "action");
      brNames.put(2, "address");
      brNames.put(3, "email");
      brNames.put(4, "errorImageId");
      brNames.put(5, "errorSubTitle");
      brNames.put(6, "errorTitle");
      brNames.put(7, "form");
      brNames.put(8, "label");
      brNames.put(9, "mobilePhoneTextWatcher");
      brNames.put(10, "model");
      brNames.put(11, "purpose");
      brNames.put(12, "retryClickListener");
      brNames.put(13, "viewModel");
    }
  }
}
