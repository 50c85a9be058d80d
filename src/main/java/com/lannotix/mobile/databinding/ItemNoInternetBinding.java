package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Sub class of {@link androidx.databinding.ViewDataBinding},
 * Layout binding shown when there is no internet connection
 */
public abstract class ItemNoInternetBinding extends ViewDataBinding {

    /**
     * Argument order must match ItemNoInternetBindingImpl: message comes before title, although
     * the layout puts title in slot 2.
     */
    public ItemNoInternetBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , AppCompatImageView ivArt
        , AppCompatTextView textMessage
        , AppCompatTextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
