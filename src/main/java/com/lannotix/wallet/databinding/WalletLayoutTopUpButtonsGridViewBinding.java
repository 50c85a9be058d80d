/*
 * Holds the button of the top-up buttons grid layout as a public field, so callers reach it
 * without a view lookup. The subclass finds the button and passes it in with the observed-field
 * count.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class WalletLayoutTopUpButtonsGridViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnMyr;

  public WalletLayoutTopUpButtonsGridViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnMyr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyr = btnMyr;
  }
}
