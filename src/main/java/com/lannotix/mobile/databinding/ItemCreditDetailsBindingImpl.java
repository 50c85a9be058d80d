/*
 * Fills ItemCreditDetailsBinding from one inflated item_credit_details row. mapBindings places the
 * four text views by id and the root in slot 0, and the constructor passes them up in the parent's
 * order. The dirty flag is set by invalidateAll and cleared by executeBindings without binding
 * anything, since the row has no expressions.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannotix.mobile.R;

public class ItemCreditDetailsBindingImpl extends ItemCreditDetailsBinding {

    /**
     * The slots follow the order date, booking number, amount, expiry, which differs from the
     * parent's alphabetical parameter order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.date_tv, 1);
        sViewsWithIds.put(R.id.tv_pnr_no, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_exp_date, 4);
    }

    public long mDirtyFlags = -1;

    public ItemCreditDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four ids and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemCreditDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots are read 1, 3, 4, 2. For example, tv_pnr_no sits in slot 2 but fills the last
        // parameter, tvPnrNo.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Replaces the cleared layout tag with this binding, so the binding can be recovered from
        // a recycled row's view.
        setRootTag(root);
        // Makes the new row's first pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules the pass. Nothing runs under the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings has run once since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables, so this is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work of the pass is clearing the flag.
            mDirtyFlags = 0;
        }
    }
}
