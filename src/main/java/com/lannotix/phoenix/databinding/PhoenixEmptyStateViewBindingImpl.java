/*
 * Concrete data binding for the empty-state layout. The public constructor collects the layout's
 * views into an array through the id-to-index table, and the private constructor hands slots 1 to
 * 4 to the parent as icon, title, description and button. mDirtyFlags tracks pending work under
 * the instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.lannotix.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextView;

public class PhoenixEmptyStateViewBindingImpl extends PhoenixEmptyStateViewBinding  {

    /**
     * Maps view ids to slots in the bindings array: icon to 1, title to 2, desc to 3 and button to
     * 4. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    public PhoenixEmptyStateViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array to cover slot 0 and the four mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PhoenixEmptyStateViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and the views go in the parent's parameter order: button
        // from slot 4, desc from 3, icon from 1 and title from 2.
        super(bindingComponent, root, 0
            , (ButtonView) bindings[4]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first and then set by setRootTag.
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, which runs before this body. This
        // call then sets it to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the instance lock. requestRebind is called after the
                // lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. After invalidateAll this returns true until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, so no change leads to a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done, and it is done under the same lock that
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
