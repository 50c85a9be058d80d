/*
 * Abstract binding whose only view reference is a ComposeView, passed in by a subclass after it
 * locates that view in the root.
 */
package com.lannotix.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeV3Binding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    public FragmentHomeV3Binding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
