/*
 * Concrete binding for the bookings container item layout. mapBindings gathers the seven
 * id-bearing views plus the ConstraintLayout root into an array, and the private constructor casts
 * each slot to its type in the base class's parameter order. The layout has no variables or
 * observable fields, so mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.lannotix.core.utils.NestedScrollableHost;
import com.lannotix.postbooking.R;
import com.zhpan.indicator.IndicatorView;

public class ItemFlightBookingsContainerBindingImpl extends ItemFlightBookingsContainerBinding {

    /**
     * Assigns each view id a slot from 1 to 7, leaving slot 0 for the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.guideline1, 3);
        sViewsWithIds.put(R.id.guideline4, 4);
        sViewsWithIds.put(R.id.view_pagerHost, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.indicator, 7);
    }

    /**
     * Nonzero means a rebind is pending. It starts as all bits set, and the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ItemFlightBookingsContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemFlightBookingsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order. For example, R.id.guideline2 maps to slot 1, and
        // bindings[1] is passed third, as guideline2, while slot 2 goes first, as guideline.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[1]
            , (Guideline) bindings[4]
            , (IndicatorView) bindings[7]
            , (ViewPager2) bindings[6]
            , (NestedScrollableHost) bindings[5]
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
        // Updates the flags under the same instance lock that hasPendingBindings and
        // executeBindings use.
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
        // With 0 local fields passed to the base class, no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flags ends the pending state until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
