/*
 * Inflates wallet_layout_loader_item into a binding. The short inflate supplies the default
 * component, and the deprecated one calls inflateInternal with the caller's parent and attach
 * flag. No view is exposed as a field, so callers reach views through getRoot.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;

public abstract class WalletLayoutLoaderItemBinding extends ViewDataBinding {
  public WalletLayoutLoaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WalletLayoutLoaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletLayoutLoaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<WalletLayoutLoaderItemBinding>inflateInternal(inflater, R.layout.wallet_layout_loader_item, root, attachToRoot, component);
  }
}
