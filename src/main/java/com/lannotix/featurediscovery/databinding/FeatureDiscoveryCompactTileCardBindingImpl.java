/*
 * Builds the compact tile card binding from an inflated view tree and keeps a dirty flag for
 * pending rebinds. mapBindings returns three slots: the root ConstraintLayout at 0, title at 1 and
 * tiles at 2. The private constructor passes tiles and title up, clears the root's tag, stores the
 * binding on the root through setRootTag and calls invalidateAll. With nothing bound,
 * executeBindings only resets mDirtyFlags.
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

public class FeatureDiscoveryCompactTileCardBindingImpl extends FeatureDiscoveryCompactTileCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.title, 1);
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.tiles, 2);
    }

    public FeatureDiscoveryCompactTileCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is one slot for the root plus the two ids in sViewsWithIds; the largest
        // index there, 2, must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeatureDiscoveryCompactTileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // This also runs from the constructor, so a new binding starts with a pending
                // rebind and hasPendingBindings returns true until executeBindings runs.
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
