/*
 * Binds a layout of a ConstraintLayout root holding one RecyclerView, with no variables, so
 * binding only tracks a dirty flag. sViewsWithIds tells mapBindings which slot the list goes into.
 * The constructor passes that slot to the base class and clears the root's tag. invalidateAll then
 * sets the flag and requests a rebind, and executeBindings clears the flag again.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lannotix.mobile.R;

public class ItemHomeProductTilesBindingImpl extends ItemHomeProductTilesBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id rv_product_tiles goes to slot 1 and slot 0 is the root, hence the 2
        // slots asked of mapBindings below.
        sViewsWithIds.put(R.id.rv_product_tiles, 1);
    }

    public long mDirtyFlags = -1L;

    public ItemHomeProductTilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemHomeProductTilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // No view depends on data, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
