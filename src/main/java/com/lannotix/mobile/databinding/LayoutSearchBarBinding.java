/*
 * Declares the search bar binding and exposes its EditText as searchEditText, assigned once after
 * ViewDataBinding is given the component, root and local field count.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutSearchBarBinding extends ViewDataBinding {
    public final android.widget.EditText searchEditText;

    public LayoutSearchBarBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , EditText searchEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
    }
}
