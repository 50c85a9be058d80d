/*
 * Wraps item_home_empty_view, whose only tracked view is its root. mapBindings is given no id map
 * and one slot, so the constructor only retags the root and marks the binding dirty. The dirty
 * flag passes through set and clear with nothing bound.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class ItemHomeEmptyViewBindingImpl extends ItemHomeEmptyViewBinding {

    /**
     * Starts at -1, so the binding is pending until the first pass runs.
     */
    public long mDirtyFlags = -1;

    public ItemHomeEmptyViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // A null id map and a size of 1 mean only the root is collected, at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemHomeEmptyViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes no views beyond the root, since the parent declares none.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared just before, and this binding is stored in its place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Asks for executeBindings, which only resets the flag.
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
        // Returns true for every id, and there is no variable to keep.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock that invalidateAll also takes.
            mDirtyFlags = 0;
        }
    }
}
