/*
 * Holds a state-list row's root layout and its station name view, and inflates
 * item_state_cardview. Because the root is also a field, callers can attach a click handler to the
 * whole row through rootLayout.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;

/**
 * The binding of item_state_cardview, a station row of the state list: the clickable root and the
 * station's name.
 */
public abstract class ItemStateCardviewBinding extends ViewDataBinding {

    /**
     * This is the layout's root view itself: the subclass passes slot 0 here.
     */
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView tvState;

    /**
     * The parameters are alphabetical, rootLayout before tvState, matching slots 0 and 1 in the
     * subclass.
     */
    public ItemStateCardviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvState = tvState;
    }

    @NonNull
    public static ItemStateCardviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null DataBindingComponent. With attachToRoot false, the list adds the row
        // itself.
        return (ItemStateCardviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_state_cardview, root, attachToRoot, null);
    }
}
