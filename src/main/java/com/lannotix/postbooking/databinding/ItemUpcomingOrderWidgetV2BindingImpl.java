/*
 * Concrete binding for the upcoming order widget layout. mapBindings gathers the rv_order view
 * plus the ConstraintLayout root into a two-slot array, and the constructor hands slot 1 to the
 * base class as ordersView. With no variables or observable fields, the only state is mDirtyFlags,
 * which invalidateAll sets and executeBindings clears.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.phoenix.widgets.OrdersV2View;
import com.lannotix.postbooking.R;

public class ItemUpcomingOrderWidgetV2BindingImpl extends ItemUpcomingOrderWidgetV2Binding {

    /**
     * Puts R.id.rv_order in slot 1, leaving slot 0 for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_order, 1);
    }

    /**
     * Nonzero means a rebind is pending. It starts as all bits set, and invalidateAll then sets it
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public ItemUpcomingOrderWidgetV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemUpcomingOrderWidgetV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OrdersV2View) bindings[1]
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
        // There is nothing to bind. Clearing the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
