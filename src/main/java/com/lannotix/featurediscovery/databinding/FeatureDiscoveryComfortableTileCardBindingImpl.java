/*
 * Builds the comfortable tile card binding from an inflated view tree and tracks pending rebinds
 * in mDirtyFlags. mapBindings fills a three-slot array: the root ConstraintLayout at 0, title at 1
 * and tiles at 2. The private constructor passes those views up, clears the root tag, stores the
 * binding on the root and schedules a first rebind. executeBindings has no expressions to
 * evaluate, so it only resets the flag.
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
import com.lannotix.phoenix.widgets.TileCardListView;

public class FeatureDiscoveryComfortableTileCardBindingImpl extends FeatureDiscoveryComfortableTileCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.title, 1);
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.tiles, 2);
    }

    public FeatureDiscoveryComfortableTileCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeatureDiscoveryComfortableTileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, title is slot 1 and tiles is slot 2, but the superclass takes tiles first,
        // so bindings[2] goes before bindings[1].
        super(bindingComponent, root, 0
            , (TileCardListView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this binding uses, replacing the all-ones
                // initial value; requestRebind then schedules executeBindings.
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
