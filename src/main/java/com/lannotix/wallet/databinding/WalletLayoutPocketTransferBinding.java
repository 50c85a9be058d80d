/*
 * Typed holder for a pocket transfer layout. It exposes the root container, a description text
 * view and a transfer form text view. Static inflate methods build it from the
 * wallet_layout_pocket_transfer resource, and a subclass supplies the views through the
 * constructor.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;

public abstract class WalletLayoutPocketTransferBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView descPocketTransfer;

  @NonNull
  public final AppCompatTextView transferForm;

  /**
   * The views come in the order container, icon, description, transfer form. Only the container,
   * description and transfer form are kept as fields.
   */
  public WalletLayoutPocketTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, AppCompatImageView notificationIcon,
      AppCompatTextView descPocketTransfer, AppCompatTextView transferForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.descPocketTransfer = descPocketTransfer;
    this.transferForm = transferForm;
  }

  /**
   * Inflates through the overload below with the default component.
   */
  @NonNull
  public static WalletLayoutPocketTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the binding through ViewDataBinding.inflateInternal for this layout. attachToRoot
   * decides whether the inflated root is added to the given parent. The component may be null.
   */
  @NonNull
  @Deprecated
  public static WalletLayoutPocketTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletLayoutPocketTransferBinding>inflateInternal(inflater, R.layout.wallet_layout_pocket_transfer, root, attachToRoot, component);
  }
}
