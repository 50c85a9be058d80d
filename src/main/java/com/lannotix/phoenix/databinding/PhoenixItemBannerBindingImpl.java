/*
 * Data binding for a layout whose only bound view is the root image itself, with no variables or
 * expressions. The constructor maps the views, tags the root and marks everything dirty. Later
 * rebinds only clear the dirty flag, so the binding never writes values into views.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhoenixItemBannerBindingImpl extends PhoenixItemBannerBinding {


    /**
     * Starts with every bit set, so the binding reads as pending even before invalidateAll narrows
     * the flags to the single bit.
     */
    public long mDirtyFlags = -1L;
    public PhoenixItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, no includes and no id table, so slot 0 is the root, which the private
        // constructor casts to the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PhoenixItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.bannerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


}
