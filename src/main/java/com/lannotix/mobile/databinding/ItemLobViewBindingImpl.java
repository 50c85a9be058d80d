/*
 * Binds a layout with a single ConstraintLayout root, no named views and no variables, so binding
 * only keeps a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ItemLobViewBindingImpl extends ItemLobViewBinding {

    public long mDirtyFlags = -1L;

    public ItemLobViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and no id table, so only slot 0 is filled; the constructor casts it to
        // ConstraintLayout and clears its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemLobViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no views to hand on, and the 0 means no observed fields, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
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
            mDirtyFlags = 0;
        }
    }
}
