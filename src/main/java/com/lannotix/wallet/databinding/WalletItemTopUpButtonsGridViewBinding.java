/*
 * Exposes the one RecyclerView of a top-up buttons grid layout as a typed, non-null field.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WalletItemTopUpButtonsGridViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topUpButtons;

    public WalletItemTopUpButtonsGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvTopUpButtons
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field drops the rv prefix of the parameter name; it holds the view found under the
        // rv_top_up_buttons id.
        this.topUpButtons = rvTopUpButtons;
    }

}
