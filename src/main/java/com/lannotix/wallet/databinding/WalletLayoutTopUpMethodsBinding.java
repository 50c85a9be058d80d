/*
 * Holds the four views of one top-up method layout as public fields: the root, an icon, a radio
 * button and the method text. The subclass maps them from the inflated tree and passes them in,
 * and the constructor stores each one unchanged.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WalletLayoutTopUpMethodsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivTopUp;

  @NonNull
  public final AppCompatRadioButton rbTopUp;

  @NonNull
  public final AppCompatTextView tvPaymentMethods;

  /**
   * The order of these parameters is the contract for the subclass, which casts its bindings array
   * into this order.
   */
  public WalletLayoutTopUpMethodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, AppCompatImageView ivTopUp,
      AppCompatRadioButton rbTopUp, AppCompatTextView tvPaymentMethods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivTopUp = ivTopUp;
    this.rbTopUp = rbTopUp;
    this.tvPaymentMethods = tvPaymentMethods;
  }
}
