package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;

/**
 * The binding of item_home_empty_view, the empty row of the home and station lists: it holds only
 * the root.
 */
public abstract class ItemHomeEmptyViewBinding extends ViewDataBinding {

    public ItemHomeEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemHomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemHomeEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_empty_view, root, attachToRoot, null);
    }
}
