/*
 * Concrete binding for the divider layout. mapBindings puts the view with id view_item_divider in
 * slot 1 and the ConstraintLayout root in slot 0, and the constructor passes slot 1 to the base
 * class as divider. The only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings tests
 * it and executeBindings clears it.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.postbooking.R;

public class UpcomingBookingsDividerBindingImpl extends UpcomingBookingsDividerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_item_divider, 1);
    }

    /**
     * Nonzero means a rebind is pending. It starts as all bits set, and the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public UpcomingBookingsDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for two slots: the root plus the single id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private UpcomingBookingsDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so the tag setRootTag records is the one left on
        // the root view.
        setRootTag(root);
        // Marks the binding dirty so that the scheduled pass runs executeBindings.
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
        // Reports every variable id as set, without storing or checking the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flags makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
