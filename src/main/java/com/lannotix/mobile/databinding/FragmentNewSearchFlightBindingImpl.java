/*
 * Binds a NewSearchFlightFragment.EventHandler to the flight search screen and passes it on to the
 * included search panel binding. Setting the handler or invalidating marks dirty bits and requests
 * a rebind. executeBindings then gives the check box and the back button click listeners that call
 * into the handler's fragment, and it finishes by flushing the included binding. Listener objects
 * are created once and reused, with only their handler value replaced on each bind. The included
 * binding is kept in step for invalidation, pending-binding checks and the lifecycle owner.
 */
package com.lannotix.mobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lannotix.fragment.NewSearchFlightFragment;
import com.lannotix.mobile.R;
import com.lannotix.model.StationModel;
import com.lannotix.util.AppUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class FragmentNewSearchFlightBindingImpl extends FragmentNewSearchFlightBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 3 of the root is filled by an included layout, whose binding becomes
    // searchEngineBottomView. The map view has an id only and takes slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts();
    sIncludes.layouts[0] = new String[] {"search_engine_bottom_view"};
    sIncludes.indexes[0] = new int[] {3};
    sIncludes.layoutIds[0] = new int[] {2131558852};
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_view, 4);
  }
  // views
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  // listeners
  private OnClickListenerImpl mOnClickListener;
  private OnClickListenerImpl1 mOnClickListener1;
  // dirty flags
  private long mDirtyFlags = -1L;

  public FragmentNewSearchFlightBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0, the back button at 1, the check box at 2, the included panel at 3
    // and the map view at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentNewSearchFlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.ImageButton) bindings[1]
        , (com.lannotix.mobile.databinding.SearchEngineFragment) bindings[3]
        , (com.google.android.gms.maps.MapView) bindings[4]
        );
    this.checkBox.setTag(null);
    this.backButton.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidates the included panel as well, so both bindings rebind from scratch.
    searchEngineBottomView.invalidateAll();
    super.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending bind in the included panel counts as pending here, even when this binding's own
    // flags are clear.
    if (searchEngineBottomView.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public final void setEventHandler(NewSearchFlightFragment.EventHandler EventHandler) {
    this.mEventHandler = EventHandler;
    synchronized(this) {
        // 0x2 marks the handler as changed, and notifyPropertyChanged(3) reports property id 3 to
        // this binding's callbacks.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwards the same owner to the included panel.
      searchEngineBottomView.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public final boolean ı(int localFieldId, int fieldId) {
    // Only slot 0 is handled; any other slot returns false, so nothing is rebound.
    switch (localFieldId) {
      case 0 :
        return onChangeEventHandlerField0(fieldId);
    }
    return false;
  }
  private boolean onChangeEventHandlerField0(int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      else {
          return false;
      }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lannotix.fragment.NewSearchFlightFragment.EventHandler eventHandler = mEventHandler;
    // 0x6 combines the handler bit 0x2 and the full-refresh bit 0x4. Listeners and the panel's
    // handler are updated only when one of these is set.
    long eventHandlerDirtyFlags = dirtyFlags & 0x6L;
    android.view.View.OnClickListener eventHandlerOnTogglePanelJavaLangObjectNullMOnClickListener = null;
    android.view.View.OnClickListener eventHandlerOnToggleCurrentLocationJavaLangObjectNullMOnClickListener1;

    if (eventHandlerDirtyFlags != 0 && eventHandler != null) {
        // The listener objects are cached in fields and only their value is replaced, so repeated
        // binds reuse the same instances.
        OnClickListenerImpl onTogglePanelListener = mOnClickListener;
        if (onTogglePanelListener == null) {
            onTogglePanelListener = new OnClickListenerImpl();
            mOnClickListener = onTogglePanelListener;
        }
        onTogglePanelListener.value = eventHandler;
        if (eventHandler == null) {
            onTogglePanelListener = null;
        }
        OnClickListenerImpl1 onToggleCurrentLocationListener = mOnClickListener1;
        if (onToggleCurrentLocationListener == null) {
            onToggleCurrentLocationListener = new OnClickListenerImpl1();
            mOnClickListener1 = onToggleCurrentLocationListener;
        }
        onToggleCurrentLocationListener.value = eventHandler;
        if (eventHandler != null) {
            // After these assignments, the check box gets OnClickListenerImpl and the back button
            // gets OnClickListenerImpl1, whatever the variable names suggest.
            eventHandlerOnTogglePanelJavaLangObjectNullMOnClickListener = onToggleCurrentLocationListener;
        }
        eventHandlerOnToggleCurrentLocationJavaLangObjectNullMOnClickListener1 = eventHandlerOnTogglePanelJavaLangObjectNullMOnClickListener;
        eventHandlerOnTogglePanelJavaLangObjectNullMOnClickListener = onTogglePanelListener;
    } else {
        // With nothing to update, neither listener is used. With a pending update but no handler,
        // the first variable stays null too, so the block below clears both clicks.
        eventHandlerOnToggleCurrentLocationJavaLangObjectNullMOnClickListener1 = null;
    }
    if (eventHandlerDirtyFlags != 0) {

        this.checkBox.setOnClickListener(eventHandlerOnTogglePanelJavaLangObjectNullMOnClickListener);
        this.backButton.setOnClickListener(eventHandlerOnToggleCurrentLocationJavaLangObjectNullMOnClickListener1);
        // The included panel is given the same handler in the same pass.
        this.searchEngineBottomView.setEventHandler(eventHandler);
    }
    // Runs the included binding's pending work on every pass, even when this binding had nothing
    // to update.
    executeBindingsOn(searchEngineBottomView);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
      /**
       * Set by executeBindings before the listener is attached; onClick reads handler.fragment
       * without a null check.
       */
      NewSearchFlightFragment.EventHandler value;
      @Override
      public void onClick(android.view.View arg0) {
          NewSearchFlightFragment.EventHandler handler = this.value;
          // A route needs both stations present with non-empty keys; in that case only the route
          // is shown. Each getter is called again for every test rather than being cached.
          if (NewSearchFlightFragment.getOriginStation(handler.fragment) != null
                  && NewSearchFlightFragment.getDestinationStation(handler.fragment) != null
                  && !TextUtils.isEmpty(NewSearchFlightFragment.getOriginStation(handler.fragment).getKey())
                  && !TextUtils.isEmpty(NewSearchFlightFragment.getDestinationStation(handler.fragment).getKey())) {
              NewSearchFlightFragment.showRoute(handler.fragment);
              return;
          }
          // Without a complete route, move the map to the first nearby airport
          if (NewSearchFlightFragment.getNearbyAirports(handler.fragment) != null
                  && NewSearchFlightFragment.getNearbyAirports(handler.fragment).getAirportsMap() != null
                  && !NewSearchFlightFragment.getNearbyAirports(handler.fragment).getAirportsMap().isEmpty()
                  && NewSearchFlightFragment.getStations(handler.fragment) != null
                  && !NewSearchFlightFragment.getStations(handler.fragment).isEmpty()) {
              // The key of the entry that AppUtils.getFirstEntry returns from the nearby airports
              // map is used to look up the station.
              String key = (String) AppUtils.getFirstEntry(NewSearchFlightFragment.getNearbyAirports(handler.fragment).getAirportsMap()).getKey();
              StationModel station = (StationModel) NewSearchFlightFragment.getStations(handler.fragment).get(key);
              // A missing station, or one without a latitude or longitude, leaves the camera
              // unchanged.
              if (station != null && station.getLatitude() != null && station.getLongitude() != null) {
                  LatLng position = new LatLng(station.getLatitude().doubleValue(), station.getLongitude().doubleValue());
                  List<LatLng> positions = new ArrayList<>();
                  positions.add(position);
                  // The camera is given a one-element list holding that station's position, along
                  // with true and 4.0F.
                  handler.fragment.moveCamera(positions, true, 4.0F);
              }
          }
      }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      NewSearchFlightFragment.EventHandler value;
      @Override
      public void onClick(android.view.View arg0) {
          NewSearchFlightFragment.EventHandler handler = this.value;
          // Check box click: toggles the panel, then shows the route, without the station checks
          // that OnClickListenerImpl1 makes.
          NewSearchFlightFragment.togglePanel(handler.fragment);
          NewSearchFlightFragment.showRoute(handler.fragment);
      }
  }
}
