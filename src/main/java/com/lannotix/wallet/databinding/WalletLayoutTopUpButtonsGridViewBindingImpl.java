/*
 * Binds the top-up buttons grid layout by finding its root and one button in the inflated tree and
 * passing the button to the base class. A dirty-flag word guarded by this object's lock connects
 * invalidateAll, which sets it and requests a rebind, with hasPendingBindings, which tests it, and
 * executeBindings, which clears it. No view receives data from a variable, so each pass only
 * resets the flags.
 */
package com.lannotix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;
import com.lannotix.wallet.WalletViewModel;

public class WalletLayoutTopUpButtonsGridViewBindingImpl extends WalletLayoutTopUpButtonsGridViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 here must line up with the bindings[1] cast to AppCompatButton in the private
        // constructor.
        sViewsWithIds.put(R.id.btn_myr, 1);
    }

    public WalletLayoutTopUpButtonsGridViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are allocated: slot 0 for the root layout, slot 1 for the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private WalletLayoutTopUpButtonsGridViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this call, hasPendingBindings returns true until executeBindings runs,
                // because the flag is 0x2 rather than 0.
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
        // Id 83 is the only id matched, and it returns true; every other id returns false so the
        // caller knows the variable was not taken.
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
