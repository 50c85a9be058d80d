/*
 * Typed holder for a top-up list item's five text views: name, type, transferred money, money type
 * and time. It offers static inflate methods that build the binding from the
 * wallet_layout_list_top_up_items layout resource. Fields are final and set once by the subclass
 * through the constructor.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;

public abstract class WalletLayoutListTopUpItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView moneyTransferred;

  @NonNull
  public final AppCompatTextView moneyTransferredType;

  @NonNull
  public final AppCompatTextView transactionName;

  @NonNull
  public final AppCompatTextView transactionTime;

  @NonNull
  public final AppCompatTextView transactionType;

  /**
   * A subclass must pass the views in this argument order: money transferred, money type, name,
   * time, type. The field order above is not the order to follow.
   */
  public WalletLayoutListTopUpItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView moneyTransferred,
      AppCompatTextView moneyTransferredType, AppCompatTextView transactionName,
      AppCompatTextView transactionTime, AppCompatTextView transactionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyTransferred = moneyTransferred;
    this.moneyTransferredType = moneyTransferredType;
    this.transactionName = transactionName;
    this.transactionTime = transactionTime;
    this.transactionType = transactionType;
  }

  /**
   * Inflates through the overload below with the default component.
   */
  @NonNull
  public static WalletLayoutListTopUpItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the binding through ViewDataBinding.inflateInternal for this item layout. attachToRoot
   * decides whether the inflated root is added to the given parent. The component may be null.
   */
  @NonNull
  @Deprecated
  public static WalletLayoutListTopUpItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletLayoutListTopUpItemsBinding>inflateInternal(inflater, R.layout.wallet_layout_list_top_up_items, root, attachToRoot, component);
  }
}
