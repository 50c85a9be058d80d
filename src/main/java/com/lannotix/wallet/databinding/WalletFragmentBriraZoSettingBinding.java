package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the BriraZo settings layout. It exposes the settings toolbar and the unlink view.
 */
public abstract class WalletFragmentBriraZoSettingBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarSettings;

  @NonNull
  public final View unlinkView;

  /**
   * The argument order must match the bindings-array slots cast in the implementing class.
   */
  public WalletFragmentBriraZoSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbarSettings, View unlinkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSettings = toolbarSettings;
    this.unlinkView = unlinkView;
  }
}
