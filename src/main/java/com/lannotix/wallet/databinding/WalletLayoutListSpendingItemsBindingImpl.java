/*
 * Maps a spending list item's five text views into typed fields. It accepts a view model under
 * variable id 83 but binds no values. Its dirty mask only records that a pass is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannotix.wallet.R;

public class WalletLayoutListSpendingItemsBindingImpl extends WalletLayoutListSpendingItemsBinding {

    /**
     * Maps the five text view ids to slots 1 to 5, so mapBindings can find views that have ids but
     * no binding tags. Slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_transaction_name, 1);
        sViewsWithIds.put(R.id.tv_transaction_type, 2);
        sViewsWithIds.put(R.id.tv_money_transferred_type, 3);
        sViewsWithIds.put(R.id.tv_money_transferred, 4);
        sViewsWithIds.put(R.id.tv_transaction_time, 5);
    }

    public WalletLayoutListSpendingItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WalletLayoutListSpendingItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. The casts reorder the slots into constructor order: money 4,
        // money type 3, name 1, time 5, type 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag from the mapping below.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 83 is the only accepted id. Any other id returns false.
        if (83 == variableId) {
            setViewModel((com.lannotix.wallet.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The body keeps no reference and sets no bit, so executeBindings has nothing to read from a
     * view model.
     */
    public void setViewModel(@Nullable com.lannotix.wallet.WalletViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change reaches this method with work to do.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no values to write, so the pass only clears the mask and hasPendingBindings
        // becomes false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the mask with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
