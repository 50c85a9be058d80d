/*
 * Creates the compressed tile card binding from an inflated view tree and tracks pending rebinds.
 * The public constructor has mapBindings fill three slots: the root ConstraintLayout at 0, title
 * at 1 and the feature_group_rv list at 2. The private constructor hands the list and title up,
 * clears the root tag, stores this binding on the root and invalidates. There are no variables or
 * observed fields, so executeBindings only zeroes mDirtyFlags.
 */
package com.lannotix.featurediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryListView;

public class FeatureDiscoveryCompressedTileCardBindingImpl extends FeatureDiscoveryCompressedTileCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.title, 1);
        // The feature_group_rv view lands in slot 2, which the constructor casts to
        // FeatureDiscoveryListView; a view of another type there would throw ClassCastException.
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.feature_group_rv, 2);
    }

    public FeatureDiscoveryCompressedTileCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeatureDiscoveryCompressedTileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FeatureDiscoveryListView) bindings[2]
            , (TextView) bindings[1]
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
        // Returns false because the local field count is 0, so no observable field is registered
        // to trigger this.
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
