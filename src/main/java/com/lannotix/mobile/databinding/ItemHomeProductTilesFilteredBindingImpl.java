/*
 * Binds the filtered product tiles layout, a ConstraintLayout root with one RecyclerView and no
 * variables. mapBindings fills a two-slot array using sViewsWithIds, the list in slot 1 goes to
 * the base constructor, and the root's tag is cleared. invalidateAll then marks the binding dirty
 * and requests a rebind, and executeBindings clears the mark because no view takes data.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lannotix.mobile.R;

public class ItemHomeProductTilesFilteredBindingImpl extends ItemHomeProductTilesFilteredBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list takes slot 1 and slot 0 stays for the root, which is why two slots are
        // requested.
        sViewsWithIds.put(R.id.rv_product_tiles, 1);
    }

    public long mDirtyFlags = -1L;

    public ItemHomeProductTilesFilteredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemHomeProductTilesFilteredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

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
            // Any set bit counts as pending, including the all-ones start value.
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
}
