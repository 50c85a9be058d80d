/*
 * Base binding for the conversation-load error layout: it keeps the reload button and the root
 * layout, and declares setOnReloadClickedListener for a subclass that stores the listener and
 * attaches it to the button.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class ItemErrorConversationsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemErrorConversationsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton button
            , AppCompatImageView imageView
            , ConstraintLayout rootLayout
            , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.rootLayout = rootLayout;
    }

    public abstract void setOnReloadClickedListener(@Nullable View.OnClickListener onReloadClickListener);
    /**
     * Last listener given to setOnReloadClickedListener; null until one is set, and a null value
     * clears the button's listener on the next bind.
     */
    @Nullable
    public View.OnClickListener onReloadClickListener;
}
