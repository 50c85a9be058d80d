/*
 * Builds the content card binding from an inflated view tree and tracks pending rebinds.
 * mapBindings fills three slots: the root ConstraintLayout at 0, message at 1 and button at 2. The
 * private constructor passes button, message and root up in that order, clears the root's tag,
 * stores the binding on the root and calls invalidateAll. Only bit 0 of mDirtyFlags is set, and
 * executeBindings just clears it.
 */
package com.lannotix.featurediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextView;

public class FeatureDiscoveryContentCardBindingImpl extends FeatureDiscoveryContentCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.message, 1);
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.button, 2);
    }

    public FeatureDiscoveryContentCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeatureDiscoveryContentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1 and 0 are passed in that order because the superclass takes button, then
        // message, then root.
        super(bindingComponent, root, 0
            , (ButtonView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // this.root is the ConstraintLayout field filled from slot 0; without "this.", the name
        // would mean the View parameter, which setRootTag uses on the next line.
        this.root.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
