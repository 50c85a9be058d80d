/*
 * Base binding for the empty message-request layout: it keeps the search button and a nullable
 * click listener, and leaves setOnSearchClicked to a subclass that stores the listener and
 * attaches it to the button.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

abstract public class ItemEmptyMessageRequestBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton searchButton;

    public ItemEmptyMessageRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton searchButton
            , AppCompatTextView noRequestView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
    }

    public abstract void setOnSearchClicked(@Nullable View.OnClickListener onSearchClickListener);
    /**
     * Holds the last listener passed to setOnSearchClicked; null until one is set.
     */
    @Nullable
    public View.OnClickListener onSearchClickListener;
}
