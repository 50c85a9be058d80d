/*
 * Abstract binding whose constructor takes an amount text view but stores only the superclass's
 * binding state, so it exposes no view fields.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WalletLayoutTopUpAmountTextviewBinding extends ViewDataBinding {
  public WalletLayoutTopUpAmountTextviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView amountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
