/*
 * Holds the root constraint layout and the message text view of the top-up message layout as
 * public fields. The subclass passes both views to the constructor after looking them up.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WalletLayoutTopUpMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView topUpMsg;

  public WalletLayoutTopUpMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, AppCompatTextView topUpMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.topUpMsg = topUpMsg;
  }
}
