/*
 * Binding type with no view fields or methods; it only forwards its arguments to ViewDataBinding.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLobViewBinding extends ViewDataBinding {

    public ItemLobViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
