/*
 * Base binding for a message-request row that exposes the row's image view to callers and passes
 * the binding component and local field count on to ViewDataBinding.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMessageRequestBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public ItemMessageRequestBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView imageView
        , AppCompatTextView textViewTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
