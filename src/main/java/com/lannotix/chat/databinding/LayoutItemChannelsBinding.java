/*
 * Abstract binding base that takes an image view and two text views but forwards only the
 * component, root and local field count to ViewDataBinding.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemChannelsBinding extends ViewDataBinding {
    public LayoutItemChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageViewChannel
        , androidx.appcompat.widget.AppCompatTextView textViewSubTitle
        , androidx.appcompat.widget.AppCompatTextView textViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
