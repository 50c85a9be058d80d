/*
 * Base binding for the missing-document fragment; the constructor takes the image, rescan button
 * and text views but stores none of them, passing only the component, root and field count on.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSolleBexMissingBinding extends ViewDataBinding {

    public FragmentSolleBexMissingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivDocMissing, AppCompatButton ivRescanButton, AppCompatTextView tvDocMissing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
