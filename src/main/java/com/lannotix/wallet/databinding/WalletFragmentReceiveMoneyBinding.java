/*
 * Declares the receive money screen's binding, which keeps the QR code image, the root layout, the
 * toolbar and the user name text as fields. The constructor also receives the QR code's container
 * layout but does not keep it. No variables or inflate factories are declared here.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WalletFragmentReceiveMoneyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvUserName;

  public WalletFragmentReceiveMoneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivQrCode, ConstraintLayout rootLayout,
      ConstraintLayout qrCodeLayout, Toolbar toolbar, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvUserName = tvUserName;
  }
}
