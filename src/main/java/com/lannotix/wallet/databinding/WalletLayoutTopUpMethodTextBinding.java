/*
 * Gives the top-up method text layout a binding type that has no view fields. It passes only the
 * component, the root and the observed-field count to ViewDataBinding.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WalletLayoutTopUpMethodTextBinding extends ViewDataBinding {
  public WalletLayoutTopUpMethodTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
