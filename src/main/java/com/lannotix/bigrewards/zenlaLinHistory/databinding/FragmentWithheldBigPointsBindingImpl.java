/*
 * Backs the withheld-points layout: it finds the toolbar and the transaction list by id once and
 * hands them to the base class. It binds nothing else, because it holds no variables and no
 * observed fields. A dirty-flag long, read and written under the instance lock, records that a
 * rebind is pending. invalidateAll sets the flag and schedules a rebind, and executeBindings only
 * clears it.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentWithheldBigPointsBindingImpl extends FragmentWithheldBigPointsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array that mapBindings fills. Slot 0 is the root, so these
        // two views take 1 and 2, and the private constructor casts exactly those slots.
        sViewsWithIds.put(com.lannotix.bigrewards.zenlaLinHistory.R.id.tool_bar, 1);
        sViewsWithIds.put(com.lannotix.bigrewards.zenlaLinHistory.R.id.recycler_view_transaction_list, 2);
    }

    public FragmentWithheldBigPointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two views with ids. The count must stay one more than the
        // highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWithheldBigPointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        // The root's own tag was cleared on the line before.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones flag becomes 1. One rebind is
        // then pending until executeBindings clears the flag.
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
        // Reports every variable id as accepted and stores nothing.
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
