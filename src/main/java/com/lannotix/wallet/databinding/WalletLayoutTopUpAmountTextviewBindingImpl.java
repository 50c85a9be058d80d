/*
 * Binds the top-up amount layout by locating its root and its single text view, then handing the
 * text view to the base class. The constructor maps the views, clears the root's tag, registers
 * the root and calls invalidateAll to schedule the first pass. One dirty-flag word, read and
 * written under this object's lock, links invalidateAll, hasPendingBindings and executeBindings.
 * executeBindings only clears that word, because no view here takes a value from a variable.
 */
package com.lannotix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;
import com.lannotix.wallet.WalletViewModel;

public class WalletLayoutTopUpAmountTextviewBindingImpl extends WalletLayoutTopUpAmountTextviewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 must equal the bindings[1] slot read in the constructor, because index 0 is
        // reserved for the root view.
        sViewsWithIds.put(R.id.tv_top_up_amount, 1);
    }

    public WalletLayoutTopUpAmountTextviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array for the root at slot 0 plus the one mapped text view at slot
        // 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private WalletLayoutTopUpAmountTextviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the flag rather than OR-ing it replaces the all-ones starting value,
                // so hasPendingBindings reports true until the next executeBindings sets the word
                // back to 0.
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
        // Only variable id 83 is accepted; any other id leaves the binding untouched and returns
        // false.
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
