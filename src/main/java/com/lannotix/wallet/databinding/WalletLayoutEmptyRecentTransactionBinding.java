/*
 * Exposes the root ConstraintLayout of wallet_layout_empty_recent_transaction. The details binding
 * holds an instance of it as an included layout, and the concrete subclass maps the views and
 * passes them in.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WalletLayoutEmptyRecentTransactionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public WalletLayoutEmptyRecentTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView emptyScreenMsg, AppCompatTextView emptyScreenTitle,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
