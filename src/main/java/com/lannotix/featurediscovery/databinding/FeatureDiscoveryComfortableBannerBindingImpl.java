/*
 * Fills the comfortable banner binding from an inflated view tree and tracks whether a rebind is
 * pending. The public constructor maps the tree into an array, with the root ConstraintLayout at
 * index 0 and the banner at index 1. The private constructor then hands the banner to the
 * superclass, clears the root tag, stores the binding on the root and calls invalidateAll. There
 * are no variables and no observed fields, so a rebind only clears mDirtyFlags under the object's
 * lock.
 */
package com.lannotix.featurediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.FeatureDiscoveryBannerView;

public class FeatureDiscoveryComfortableBannerBindingImpl extends FeatureDiscoveryComfortableBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 matches the cast of bindings[1] below; mapBindings is asked for 2 slots, the
        // root at 0 plus this view.
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.banner, 1);
    }

    public FeatureDiscoveryComfortableBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeatureDiscoveryComfortableBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FeatureDiscoveryBannerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false until invalidateAll sets bit 0
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
