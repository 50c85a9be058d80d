/*
 * Exposes the root ConstraintLayout and a text view of wallet_layout_recent_transactions, and
 * inflates that layout into a binding. The three-argument inflate supplies the default component.
 * The deprecated four-argument one calls inflateInternal with the caller's parent and attach flag.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;

public abstract class WalletLayoutRecentTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvRecentTransaction;

  public WalletLayoutRecentTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView tvRecentTransaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvRecentTransaction = tvRecentTransaction;
  }

  @NonNull
  public static WalletLayoutRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletLayoutRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new root view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<WalletLayoutRecentTransactionsBinding>inflateInternal(inflater, R.layout.wallet_layout_recent_transactions, root, attachToRoot, component);
  }
}
