/*
 * Concrete binding for the past bookings item layout. mapBindings gathers the three id-bearing
 * views plus the ConstraintLayout root into an array, and the constructor passes them to the base
 * class in its own parameter order. With no variables or observable fields, the only state is
 * mDirtyFlags: invalidateAll sets it and executeBindings clears it.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.postbooking.R;

public class ItemFlightPastBookingsContainerBindingImpl extends ItemFlightPastBookingsContainerBinding {

    /**
     * Assigns each view id a slot from 1 to 3, leaving slot 0 for the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tv_flight_title, 2);
        sViewsWithIds.put(R.id.img_arrow, 3);
    }

    /**
     * Nonzero means a rebind is pending. It starts as all bits set, and the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ItemFlightPastBookingsContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemFlightPastBookingsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arrow image is slot 3 but is passed second, and the title is slot 2 but is passed
        // third.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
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
        // There is nothing to bind. Clearing the flags makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
