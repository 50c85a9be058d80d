/*
 * Resolves the views of a layout with no variables or observed fields into its binding base class,
 * so every rebind only clears the dirty flag. sViewsWithIds assigns five view ids to slots 1 to 5
 * of a six-entry array, with slot 0 used for the root ConstraintLayout.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.wallet.R;

public class WalletFragmentWalletRegistrationCompleteBindingImpl extends WalletFragmentWalletRegistrationCompleteBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The constructor casts by these slots: btnStartNow at 5 becomes startNowButton, and
        // toolbar at 1 becomes toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.greenBorder, 2);
        sViewsWithIds.put(R.id.tvRegistrationComp, 3);
        sViewsWithIds.put(R.id.tvRegistrationCompleteMsg, 4);
        sViewsWithIds.put(R.id.btnStartNow, 5);
    }

    public WalletFragmentWalletRegistrationCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The includes argument is null because there are no includes; 6 covers the root plus five
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WalletFragmentWalletRegistrationCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1, which hasPendingBindings reports until the next pass.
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
            // With nothing bound to data, a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
