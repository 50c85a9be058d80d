/*
 * Binds the horizontal product tiles layout, made of a ConstraintLayout root, a TilesView and a
 * SlideIndicatorView, with no variables. sViewsWithIds places the two views in slots 1 and 2, and
 * the constructor hands them to the base class. The bind cycle only sets a dirty flag in
 * invalidateAll and clears it in executeBindings.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lannotix.mobile.R;

public class ItemHomeProductTilesHorizontalBindingImpl extends ItemHomeProductTilesHorizontalBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_product_tiles_horizontal, 1);
        // Three slots in all: 0 for the root, 1 for the tiles and 2 for the indicator; the base
        // constructor reads them in that order.
        sViewsWithIds.put(R.id.trackIndicator, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemHomeProductTilesHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemHomeProductTilesHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.widgets.TilesView) bindings[1]
            , (com.lannotix.phoenix.components.SlideIndicatorView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Marks the new binding dirty and requests its first rebind pass.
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
        // With zero observed fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
