/*
 * Concrete binding for the tile card item. A two-slot mapBindings array gives the list view from
 * slot 1 and a LinearLayoutCompat root from slot 0, whose tag is cleared. The constructor then
 * flags one rebind, which executeBindings completes by only clearing the flag.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.chat.R;

public class ItemTileCardViewBindingImpl extends ItemTileCardViewBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tile_card_list, 1);
    }

    public ItemTileCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root and index 1 for tile_card_list, the only id listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemTileCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is cast to LinearLayoutCompat right after this call, so the layout's
        // root must be of that type.
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.widgets.TileCardListView) bindings[1]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single pending bit.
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
    public boolean setVariable(int variableId, Object variable)  {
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

    /**
     * Non-zero means a rebind is pending. It stays 0x1 from construction until executeBindings
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
