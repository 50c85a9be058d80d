/*
 * Binds a layout whose root is itself the only view it refers to, a TextView. With no id table,
 * mapBindings fills a one-slot array that holds just the root, and that root becomes the
 * passDescription field. The constructor then clears its tag, attaches the binding to it and
 * queues a rebind that only resets the dirty flag.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class ItemPassDescriptionBindingImpl extends ItemPassDescriptionBinding  {

    public ItemPassDescriptionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for both the includes and the id map means that only the tagged root is
        // collected, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemPassDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The root and passDescription are the same view, so this clears the root's layout tag.
        this.passDescription.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
