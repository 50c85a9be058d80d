/*
 * Base binding for the empty user-list layout; it declares no variables and keeps no view
 * references, passing only the root and field count to ViewDataBinding.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

abstract public class ItemEmptyUserListBinding extends ViewDataBinding {

    public ItemEmptyUserListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView placeholderIconView
            , AppCompatTextView placeholderTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
