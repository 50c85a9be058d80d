/*
 * Declares the binding for the info verification bottom sheet layout, whose single exposed view is
 * a WalletInfoVerificationView. The two inflate overloads differ only in whether the binding
 * component is passed in or the default one is looked up. Both pass root and attachToRoot straight
 * through to ViewDataBinding.inflateInternal.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.WalletInfoVerificationView;
import com.lannotix.wallet.R;

public abstract class WalletFragmentInfoVerificationBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final WalletInfoVerificationView walletInfoView;

  public WalletFragmentInfoVerificationBottomSheetDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, WalletInfoVerificationView walletInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walletInfoView = walletInfoView;
  }

  @NonNull
  public static WalletFragmentInfoVerificationBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletFragmentInfoVerificationBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<WalletFragmentInfoVerificationBottomSheetDialogBinding>inflateInternal(inflater, R.layout.wallet_fragment_info_verification_bottom_sheet_dialog, root, attachToRoot, component);
  }
}
