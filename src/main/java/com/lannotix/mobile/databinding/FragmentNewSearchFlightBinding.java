/*
 * Abstract binding for the flight search screen. It exposes a check box, a back button, a map view
 * and the included search panel binding as final handles, and it holds the EventHandler that a
 * subclass binds through setEventHandler.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.lannotix.fragment.NewSearchFlightFragment;
import com.google.android.gms.maps.MapView;

public abstract class FragmentNewSearchFlightBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ImageButton backButton;

  public final SearchEngineFragment searchEngineBottomView;

  public final MapView mapView;

  protected NewSearchFlightFragment.EventHandler mEventHandler;

  protected FragmentNewSearchFlightBinding(Object _bindingComponent, View _root,
      CheckBox checkBox, ImageButton backButton,
      SearchEngineFragment searchEngineBottomView, MapView mapView) {
    // One observable slot, matching the single slot-0 case in the subclass's ı.
    super(_bindingComponent, _root, 1);
    this.checkBox = checkBox;
    this.backButton = backButton;
    this.searchEngineBottomView = searchEngineBottomView;
    // Marks the panel as contained by this binding, so its rebind requests are routed through this
    // parent.
    setContainedBinding(searchEngineBottomView);
    this.mapView = mapView;
  }

  public abstract void setEventHandler(NewSearchFlightFragment.EventHandler eventHandler);
}
