/*
 * Fills ItemStateCardviewBinding from an inflated item_state_cardview row. The root comes from
 * slot 0 and is handed up as rootLayout, and the one mapped id supplies tvState. As in the other
 * bindings, the dirty flag is set by invalidateAll and cleared by executeBindings with no
 * expressions in between.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class ItemStateCardviewBindingImpl extends ItemStateCardviewBinding {

    /**
     * Only tvState is mapped. The root needs no entry because mapBindings always puts it in slot
     * 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvState, 1);
    }

    public long mDirtyFlags = -1;

    public ItemStateCardviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and tvState.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemStateCardviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so this binding only works with a row whose root is
        // a ConstraintLayout. The cast fails otherwise.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag, cleared just before, is replaced with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules the pass that clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Pending until executeBindings resets the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any id as set and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a rebind to request.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag. The row has nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
