/*
 * Holds typed references to the views of the state card header layout: the root ConstraintLayout
 * and the state text view. The three-argument inflate adds the default component and calls the
 * four-argument one. That overload inflates R.layout.item_state_cardview_header through
 * ViewDataBinding.inflateInternal and casts the result. The constructor hands the component, root
 * and local field count to ViewDataBinding, then keeps the two views in final fields.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;

public abstract class ItemStateCardviewHeaderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView tvState;

    @NonNull
    public static ItemStateCardviewHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up and passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStateCardviewHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id ties the returned binding to this layout, so the cast expects a binding of
        // this type.
        return (ItemStateCardviewHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_state_cardview_header, root, attachToRoot, component);
    }

    public ItemStateCardviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvState = tvState;
    }
}
