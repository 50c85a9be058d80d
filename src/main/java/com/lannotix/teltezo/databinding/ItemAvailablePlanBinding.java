/*
 * Gives a plan list item's views as final fields: its container, radio button, expiry text and
 * plan name. inflate builds it through ViewDataBinding.inflateInternal with the
 * item_available_plan layout, and the three-argument form fills in the default component.
 */
package com.lannotix.teltezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.teltezo.R;

public abstract class ItemAvailablePlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerAvailablePass;

  @NonNull
  public final AppCompatRadioButton ivRadioSelection;

  @NonNull
  public final AppCompatTextView tvExpiry;

  @NonNull
  public final AppCompatTextView tvPlanName;

  /**
   * ItemAvailablePlanBindingImpl passes bindings[4] as tvExpiry and bindings[3] as tvPlanName, so
   * this parameter order must stay in step with that call.
   */
  public ItemAvailablePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerAvailablePass, AppCompatRadioButton ivRadioSelection,
      AppCompatTextView tvExpiry, AppCompatTextView tvPlanName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAvailablePass = containerAvailablePass;
    this.ivRadioSelection = ivRadioSelection;
    this.tvExpiry = tvExpiry;
    this.tvPlanName = tvPlanName;
  }

  /**
   * Inflates item_available_plan with the default component. root may be null, and attachToRoot
   * then has no effect, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ItemAvailablePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the three-argument form, but the caller supplies the component. The three-argument form
   * passes the default component.
   */
  @NonNull
  @Deprecated
  public static ItemAvailablePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type here is unchecked. The layout id decides which binding class comes back, so
    // it must stay item_available_plan for the return type to hold.
    return ViewDataBinding.<ItemAvailablePlanBinding>inflateInternal(inflater, R.layout.item_available_plan, root, attachToRoot, component);
  }
}
