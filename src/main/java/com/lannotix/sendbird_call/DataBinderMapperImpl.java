/*
 * Maps layout resource ids and view tags to the binding classes for this module's four layouts,
 * and maps binding variable ids to names. getDataBinder first turns the resource id into a local
 * code from 1 to 4 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the
 * expected "layout/<name>_0" string before it builds the matching binding. getLayoutId goes the
 * other way, from tag string to resource id, through InnerLayoutIdLookup. collectDependencies
 * names two further mappers that cover layouts outside this module.
 */
package com.lannotix.sendbird_call;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.sendbird_call.databinding.ActivityCallMainSendbirdBindingImpl;
import com.lannotix.sendbird_call.databinding.FragmentSendbirdVoiceCallBindingImpl;
import com.lannotix.sendbird_call.databinding.IncomingSendbirdCallLayoutBindingImpl;
import com.lannotix.sendbird_call.databinding.OutgoingSendbirdCallLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCALLMAINSENDBIRD = 1;

  private static final int LAYOUT_FRAGMENTSENDBIRDVOICECALL = 2;

  private static final int LAYOUT_INCOMINGSENDBIRDCALLLAYOUT = 3;

  private static final int LAYOUT_OUTGOINGSENDBIRDCALLLAYOUT = 4;

  /**
   * Keyed by R.layout id and valued by the local codes above; the capacity of 4 matches the four
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_main_sendbird, LAYOUT_ACTIVITYCALLMAINSENDBIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sendbird_voice_call, LAYOUT_FRAGMENTSENDBIRDVOICECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incoming_sendbird_call_layout, LAYOUT_INCOMINGSENDBIRDCALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.outgoing_sendbird_call_layout, LAYOUT_OUTGOINGSENDBIRDCALLLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the base-adapters mapper and the core module's mapper, so that layouts defined in
    // those modules can be resolved too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannotix.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id gives 0, which skips the switch and returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout id with an untagged view throws at once, before any tag comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALLMAINSENDBIRD: {
          // Only this exact tag string is accepted; a known layout with any other tag throws
          // IllegalArgumentException with the received tag, rather than returning null.
          if ("layout/activity_call_main_sendbird_0".equals(tag)) {
            return new ActivityCallMainSendbirdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_main_sendbird is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDBIRDVOICECALL: {
          if ("layout/fragment_sendbird_voice_call_0".equals(tag)) {
            return new FragmentSendbirdVoiceCallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sendbird_voice_call is invalid. Received: " + tag);
        }
        case  LAYOUT_INCOMINGSENDBIRDCALLLAYOUT: {
          if ("layout/incoming_sendbird_call_layout_0".equals(tag)) {
            return new IncomingSendbirdCallLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for incoming_sendbird_call_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OUTGOINGSENDBIRDCALLLAYOUT: {
          if ("layout/outgoing_sendbird_call_layout_0".equals(tag)) {
            return new OutgoingSendbirdCallLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for outgoing_sendbird_call_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the layout lookup happens.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout with a tagged first view still ends in null, and one
      // with an untagged first view throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the map both give 0; for example, "layout/foo_0" returns
    // 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the nine keys 0 to 8.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Index-to-name table for binding variable ids; "viewModel" at 7 and "viewmodel" at 8 are
   * separate entries.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "errorImageId");
      sKeys.put(3, "errorSubTitle");
      sKeys.put(4, "errorTitle");
      sKeys.put(5, "model");
      sKeys.put(6, "retryClickListener");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "viewmodel");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag strings compared in getDataBinder; the keys must stay identical to those
     * strings for getLayoutId to find them.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_call_main_sendbird_0", R.layout.activity_call_main_sendbird);
      sKeys.put("layout/fragment_sendbird_voice_call_0", R.layout.fragment_sendbird_voice_call);
      sKeys.put("layout/incoming_sendbird_call_layout_0", R.layout.incoming_sendbird_call_layout);
      sKeys.put("layout/outgoing_sendbird_call_layout_0", R.layout.outgoing_sendbird_call_layout);
    }
  }
}
