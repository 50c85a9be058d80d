/*
 * Abstract binding base with no view fields of its own; it holds a nullable string in mValue,
 * which subclasses set through setValue and show.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemSeperatorBinding extends ViewDataBinding {
    public String mValue;

    public LayoutItemSeperatorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(@Nullable String value);
}
