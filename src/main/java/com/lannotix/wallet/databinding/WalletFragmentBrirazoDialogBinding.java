/*
 * Declares the data binding for the brirazo dialog layout, with four exposed views and factory
 * methods to inflate it. The constructor receives every view of the layout but stores only the
 * four fields listed. Both inflate overloads end in ViewDataBinding.inflateInternal with no parent
 * and false. The root is therefore never attached here, and the caller has to place it.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;

/**
 * Binding for the brirazo dialog. Only btnGotIt, card, rootLayout and tvTnC are kept as fields.
 */
public abstract class WalletFragmentBrirazoDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvTnC;

  public WalletFragmentBrirazoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGotIt, CardView card, ConstraintLayout rootLayout, AppCompatImageView ivBrirazo,
      AppCompatTextView tvDescription, AppCompatTextView tvHeader, AppCompatTextView tvTnC) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size the slots it keeps for
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.card = card;
    this.rootLayout = rootLayout;
    this.tvTnC = tvTnC;
  }

  @NonNull
  public static WalletFragmentBrirazoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up and passed on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletFragmentBrirazoDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The null root with false attaches nothing, so no parent layout parameters are applied while
    // inflating.
    return ViewDataBinding.<WalletFragmentBrirazoDialogBinding>inflateInternal(inflater, R.layout.wallet_fragment_brirazo_dialog, null, false, component);
  }
}
