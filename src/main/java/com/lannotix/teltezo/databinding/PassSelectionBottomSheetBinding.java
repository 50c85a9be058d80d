/*
 * Holds the views of the pass selection bottom sheet and provides the inflate methods for the
 * pass_selection_bottom_sheet layout. The constructor stores each view it receives in a final
 * field. Inflation goes through ViewDataBinding.inflateInternal, which creates the concrete
 * binding and returns it cast to this type.
 */
package com.lannotix.teltezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public abstract class PassSelectionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelect;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView rvAvailablePass;

  @NonNull
  public final AppCompatTextView tvYourSuperplus;

  /**
   * Each argument is a view already found in the inflated layout. The fields are final, so the
   * binding cannot be pointed at other views later.
   */
  public PassSelectionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelect, AppCompatImageView close,
      RecyclerView rvAvailablePass, AppCompatTextView tvYourSuperplus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.close = close;
    this.rvAvailablePass = rvAvailablePass;
    this.tvYourSuperplus = tvYourSuperplus;
  }

  @NonNull
  public static PassSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout parameters and the caller must add the view.
    return (PassSelectionBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, com.lannotix.teltezo.R.layout.pass_selection_bottom_sheet, root, attachToRoot, component);
  }
}
