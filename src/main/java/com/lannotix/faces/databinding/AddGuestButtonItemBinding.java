/*
 * Declares the binding for the add_guest_button_item layout, holding its check-in and check-status
 * buttons. The three-argument inflate adds the default data binding component and delegates to the
 * four-argument form. That form inflates the layout with ViewDataBinding.inflateInternal, using
 * the caller's parent and attach choice, and the generated subclass fills in the buttons.
 */
package com.lannotix.faces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.faces.R;

public abstract class AddGuestButtonItemBinding extends ViewDataBinding {
  public final AppCompatButton btnCheckIn;

  public final AppCompatButton btnCheckStatus;

  public AddGuestButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCheckIn, AppCompatButton btnCheckStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckIn = btnCheckIn;
    this.btnCheckStatus = btnCheckStatus;
  }

  @NonNull
  public static AddGuestButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the data binding default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddGuestButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<AddGuestButtonItemBinding>inflateInternal(inflater, R.layout.add_guest_button_item, root, attachToRoot, component);
  }
}
