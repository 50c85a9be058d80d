/*
 * Backs the empty-transactions layout: it maps the root and three views with ids into slots and
 * hands the views to the base class. After that it binds nothing. Its public constructor takes an
 * array of root views, maps them all, and uses the first one as the binding's root. A lock-guarded
 * dirty flag records a pending rebind from invalidateAll until executeBindings clears it.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.bigrewards.zenlaLinHistory.R;

public class NoTransactionLayoutBindingImpl extends NoTransactionLayoutBinding {

    /**
     * Slot 0 is the root ConstraintLayout, so the ids start at 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty_icon, 1);
        sViewsWithIds.put(R.id.tv_no_transaction, 2);
        sViewsWithIds.put(R.id.tv_so_far_text, 3);
    }

    public NoTransactionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The View[] overload of mapBindings searches each root in the array. root[0] becomes the
        // binding's root, and an empty array throws before any mapping is done.
        this(bindingComponent, root[0], mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private NoTransactionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1, so one rebind is pending after construction.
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
        // Accepts any variable id and stores nothing.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
