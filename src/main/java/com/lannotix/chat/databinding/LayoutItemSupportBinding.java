/*
 * Abstract binding base that takes an image view and two text views, keeps the two text views as
 * subTitleText and titleText for subclasses, and forwards the component, root and local field
 * count to ViewDataBinding.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemSupportBinding extends ViewDataBinding {
    public LayoutItemSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageViewChannel
        , androidx.appcompat.widget.AppCompatTextView textViewSubTitle
        , androidx.appcompat.widget.AppCompatTextView textViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass decides which binding slot fills each parameter, so these fields point at
        // whichever views it passes.
        this.subTitleText = textViewSubTitle;
        this.titleText = textViewTitle;
    }
    public final androidx.appcompat.widget.AppCompatTextView subTitleText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
}
