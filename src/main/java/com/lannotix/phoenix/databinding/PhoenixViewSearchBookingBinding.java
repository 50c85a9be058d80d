/*
 * Declares the data-binding base for the booking search form layout: two text inputs with a hint
 * under the first, a feature discovery header, an info banner, and a search button hosted in a
 * ComposeView. The static inflate methods hand the layout resource and a binding component to
 * ViewDataBinding.inflateInternal, and the library resolves the layout to its concrete subclass,
 * which passes the views in this constructor's order.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.NotificationView;
import com.lannotix.phoenix.components.TextFieldView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryHeaderView;

public abstract class PhoenixViewSearchBookingBinding extends ViewDataBinding {
  @NonNull
  public final TextFieldView firstInput;

  @NonNull
  public final TextView firstInputBottomHint;

  @NonNull
  public final TextFieldView secondInput;

  @NonNull
  public final FeatureDiscoveryHeaderView header;

  @NonNull
  public final NotificationView infoBanner;

  @NonNull
  public final ComposeView searchButton;

  /**
   * Fields are stored in parameter order (inputs first, then header, banner and button), which is
   * not the top-to-bottom order of the layout; a subclass must match these positions exactly.
   */
  public PhoenixViewSearchBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextFieldView firstInput, TextView firstInputBottomHint,
      TextFieldView secondInput, FeatureDiscoveryHeaderView header, NotificationView infoBanner,
      ComposeView searchButton) {
    // The superclass keeps the component, root and the count of observable fields this binding
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.firstInputBottomHint = firstInputBottomHint;
    this.secondInput = secondInput;
    this.header = header;
    this.infoBanner = infoBanner;
    this.searchButton = searchButton;
  }

  /**
   * Uses the globally set default DataBindingComponent, which may be null.
   */
  @NonNull
  public static PhoenixViewSearchBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixViewSearchBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the binding the library creates for it.
    return ViewDataBinding.<PhoenixViewSearchBookingBinding>inflateInternal(inflater, R.layout.phoenix_view_search_booking, root, attachToRoot, component);
  }
}
