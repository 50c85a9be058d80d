/*
 * Exposes three text views of the top-up header layout as public fields: the balance value, the
 * pocket type and the maximum-balance message. The subclass finds the header views by id and
 * passes them to the constructor, which stores these three references.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WalletLayoutTopUpHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView etCurrentBalance;

  @NonNull
  public final AppCompatTextView pocketType;

  @NonNull
  public final AppCompatTextView tvMaxBalanceMsg;

  /**
   * The parameters come in the order the subclass casts its bindings array, not in id-table order,
   * so both sides must change together.
   */
  public WalletLayoutTopUpHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView etCurrentBalance, AppCompatImageView ivRectangleBox,
      AppCompatTextView pocketType, AppCompatTextView tvCurrencyType,
      AppCompatTextView tvCurrentBalance, AppCompatTextView tvMaxBalanceMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCurrentBalance = etCurrentBalance;
    this.pocketType = pocketType;
    this.tvMaxBalanceMsg = tvMaxBalanceMsg;
  }
}
