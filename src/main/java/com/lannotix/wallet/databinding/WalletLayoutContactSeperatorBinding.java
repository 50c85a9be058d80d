/*
 * Declares a binding with one String variable, value, whose setter the subclass implements to push
 * the text into the layout.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WalletLayoutContactSeperatorBinding extends ViewDataBinding {

    public String value;

    public WalletLayoutContactSeperatorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(@Nullable String value);

}
