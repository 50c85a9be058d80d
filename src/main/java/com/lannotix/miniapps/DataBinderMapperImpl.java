/*
 * Turns a layout resource ID and the root view's tag into a generated binding object for five
 * layouts, and answers the reverse lookups the data binding library asks of a mapper.
 * getDataBinder first maps the resource ID to a local constant through a table filled when the
 * class loads. It then checks the view tag and builds the matching binding. getLayoutId goes the
 * other way, from tag to resource ID, through a second table. The two tables and the switch must
 * list the same five layouts with the same tag strings.
 */
package com.lannotix.miniapps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.miniapps.databinding.ActivityNaluriBindingImpl;
import com.lannotix.miniapps.databinding.ButtonSideBySideBindingImpl;
import com.lannotix.miniapps.databinding.FragmentNaluriMiniAppBindingImpl;
import com.lannotix.miniapps.databinding.FragmentTermsAndConditionBindingImpl;
import com.lannotix.miniapps.databinding.TermsAndConditionsBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * dispatch below treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYNALURI = 1;

  private static final int LAYOUT_BUTTONSIDEBYSIDE = 2;

  private static final int LAYOUT_FRAGMENTNALURIMINIAPP = 3;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITION = 4;

  private static final int LAYOUT_TERMSANDCONDITIONS = 5;

  /**
   * The R.layout fields are not final, so they cannot be case labels. This table turns each into a
   * constant 1..5 for the switch below. It reads the field values once, when the class is
   * initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_naluri, LAYOUT_ACTIVITYNALURI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_side_by_side, LAYOUT_BUTTONSIDEBYSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_naluri_mini_app, LAYOUT_FRAGMENTNALURIMINIAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_condition, LAYOUT_FRAGMENTTERMSANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_and_conditions, LAYOUT_TERMSANDCONDITIONS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An ID that was never put in the table, such as one for a layout outside this list, yields 0.
    // That ends in a null return rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a known layout, so a view from an unlisted layout never throws
      // here, even without a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNALURI: {
          // The tag must match exactly. Any other value, including a tag for this layout with a
          // different numeric suffix, raises IllegalArgumentException instead of returning null.
          if ("layout/activity_naluri_0".equals(tag)) {
            return new ActivityNaluriBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for activity_naluri is invalid. Received: "));
        }
        case  LAYOUT_BUTTONSIDEBYSIDE: {
          if ("layout/button_side_by_side_0".equals(tag)) {
            return new ButtonSideBySideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for button_side_by_side is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTNALURIMINIAPP: {
          if ("layout/fragment_naluri_mini_app_0".equals(tag)) {
            return new FragmentNaluriMiniAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_naluri_mini_app is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTTERMSANDCONDITION: {
          if ("layout/fragment_terms_and_condition_0".equals(tag)) {
            return new FragmentTermsAndConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_terms_and_condition is invalid. Received: "));
        }
        case  LAYOUT_TERMSANDCONDITIONS: {
          if ("layout/terms_and_conditions_0".equals(tag)) {
            return new TermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for terms_and_conditions is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched; indexing an empty array would
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a null tag throws; in every other
      // case the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from the map both return 0. The null check on the boxed value
    // avoids unboxing null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an ID with no entry, for example 8, and that null is returned
    // as it is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, and a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    return result;
  }

  public abstract static class InnerBrLookup {
    /**
     * The IDs 0 through 7 are contiguous, with 0 mapped to _all.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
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

  public abstract static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings that getDataBinder compares against. Adding a layout
     * needs an entry here, one in INTERNAL_LAYOUT_ID_LOOKUP, and a switch case with the same tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_naluri_0", R.layout.activity_naluri);
      sKeys.put("layout/button_side_by_side_0", R.layout.button_side_by_side);
      sKeys.put("layout/fragment_naluri_mini_app_0", R.layout.fragment_naluri_mini_app);
      sKeys.put("layout/fragment_terms_and_condition_0", R.layout.fragment_terms_and_condition);
      sKeys.put("layout/terms_and_conditions_0", R.layout.terms_and_conditions);
    }
  }
}
