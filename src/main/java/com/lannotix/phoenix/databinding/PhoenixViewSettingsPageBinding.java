/*
 * Declares the data-binding class for the settings page layout, holding its root layout, reset
 * button, search field and settings list as final fields. The three-argument inflate fills in the
 * default binding component from DataBindingUtil and calls the four-argument form. That form asks
 * ViewDataBinding.inflateInternal to inflate the layout and return the binding for it.
 * PhoenixViewSettingsPageBindingImpl supplies the rebinding logic and passes the views found in
 * the layout to the constructor.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.ListView;
import com.lannotix.phoenix.components.TextFieldView;

import io.quateza.android.views.RemoteFloatingActionButton;

public abstract class PhoenixViewSettingsPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RemoteFloatingActionButton resetButton;

  @NonNull
  public final TextFieldView settingSearch;

  @NonNull
  public final ListView settingsList;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and the four
   * views are stored unchanged.
   */
  public PhoenixViewSettingsPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RemoteFloatingActionButton resetButton,
      TextFieldView settingSearch, ListView settingsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.resetButton = resetButton;
    this.settingSearch = settingSearch;
    this.settingsList = settingsList;
  }

  @NonNull
  public static PhoenixViewSettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixViewSettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixViewSettingsPageBinding>inflateInternal(inflater, com.lannotix.phoenix.R.layout.phoenix_view_settings_page, root, attachToRoot, component);
  }
}
