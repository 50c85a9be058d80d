/*
 * Binds the top-up header layout by mapping six views by id into slots 1 to 6 of an array and
 * passing them to the base constructor in its parameter order. The root at slot 0 has its tag
 * cleared and is registered as the binding root. invalidateAll then sets a flag and requests a
 * rebind. Dirty flags kept under this object's lock tie invalidateAll, hasPendingBindings and
 * executeBindings together, and executeBindings only clears them.
 */
package com.lannotix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;
import com.lannotix.wallet.WalletViewModel;

public class WalletLayoutTopUpHeaderBindingImpl extends WalletLayoutTopUpHeaderBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rectangle_box, 1);
        sViewsWithIds.put(R.id.tv_current_balance, 2);
        sViewsWithIds.put(R.id.pocket_type, 3);
        sViewsWithIds.put(R.id.tv_currency_type, 4);
        sViewsWithIds.put(R.id.et_current_balance, 5);
        // The six ids take slots 1 to 6, and each slot is read back by a fixed index in the
        // private constructor below.
        sViewsWithIds.put(R.id.tv_max_balance_msg, 6);
    }

    public WalletLayoutTopUpHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private WalletLayoutTopUpHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: bindings[5] is the
        // balance text view, bindings[1] the rectangle image, bindings[3] the pocket type,
        // bindings[4] the currency type, bindings[2] the current-balance label and bindings[6] the
        // maximum message.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value set at field initialisation, so exactly one pending
                // pass is recorded.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 83 is accepted and yields true; anything else returns false without touching the
        // binding.
        if (83 == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WalletViewModel ViewModel) {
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
