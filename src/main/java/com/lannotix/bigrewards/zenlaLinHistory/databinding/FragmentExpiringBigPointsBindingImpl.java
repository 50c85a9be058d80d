/*
 * Concrete binding for fragment_expiring_big_points with no variables or observed fields, so
 * executeBindings only clears the dirty flags. Construction maps the layout into four slots and
 * hands the views to the superclass in its parameter order.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.bigrewards.zenlaLinHistory.R;

public class FragmentExpiringBigPointsBindingImpl extends FragmentExpiringBigPointsBinding  {

    /**
     * Slot 0 is the root ConstraintLayout, then 1 the toolbar, 2 the text view and 3 the list;
     * that makes the 4 slots passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_exp_soon, 2);
        sViewsWithIds.put(R.id.rv_expiry_transactions, 3);
    }

    public FragmentExpiringBigPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentExpiringBigPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 3, 1, 2 to fit the superclass parameter order rather than slot order;
        // a wrong index fails with ClassCastException wherever the cast type differs.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * Flags start at all ones, invalidateAll narrows them to 0x1, and only executeBindings clears
     * them, so this stays true until the first rebind has run.
     */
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
        boolean variableSet = true;
            return variableSet;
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
