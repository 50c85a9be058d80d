/*
 * Exposes the layout's single ComposeView as a final field, set once by the constructor; the
 * concrete subclass supplies the binding logic.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class WalletFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  public WalletFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
