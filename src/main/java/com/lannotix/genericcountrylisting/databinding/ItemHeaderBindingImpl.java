/*
 * Concrete binding for item_header, where the root itself is the header text view and nothing is
 * bound. The constructor takes the one mapped view, clears its tag, marks the binding dirty and
 * requests a rebind. executeBindings only resets the flag.
 */
package com.lannotix.genericcountrylisting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHeaderBindingImpl extends ItemHeaderBinding  {

    /**
     * The value -1L marks the binding as pending from construction until executeBindings first
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public ItemHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed because the only view needed is the root, which mapBindings puts
        // in slot 0 of a one-slot array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.headerText.setTag(null);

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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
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
