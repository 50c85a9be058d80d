/*
 * Inflates the wallet_activity_wallet layout into a binding with no parent view. Both static
 * methods end in ViewDataBinding.inflateInternal, which builds the concrete subclass from the
 * inflated views.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lannotix.wallet.R;

public abstract class WalletActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public static WalletActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is passed on to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the root view detached, so the caller has to
    // place it in a window or container itself.
    return ViewDataBinding.<WalletActivityWalletBinding>inflateInternal(inflater, R.layout.wallet_activity_wallet, null, false, component);
  }

  public WalletActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
