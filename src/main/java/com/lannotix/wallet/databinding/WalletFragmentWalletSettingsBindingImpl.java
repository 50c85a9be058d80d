/*
 * Resolves the views of a settings layout that has no variables or observed fields into its
 * binding base class. A rebind therefore only clears the dirty flag. sViewsWithIds assigns eight
 * view ids to slots 1 to 8, and slot 0 holds the root ConstraintLayout.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.wallet.R;

public class WalletFragmentWalletSettingsBindingImpl extends WalletFragmentWalletSettingsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots here must agree with the casts in the private constructor; for example,
        // copy_container at 7 is cast to ConstraintLayout and becomes copyContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_settings, 1);
        sViewsWithIds.put(R.id.profile_view, 2);
        sViewsWithIds.put(R.id.change_pin_view, 3);
        sViewsWithIds.put(R.id.tnc_view, 4);
        sViewsWithIds.put(R.id.pocketID_view, 5);
        sViewsWithIds.put(R.id.pocketId, 6);
        sViewsWithIds.put(R.id.copy_container, 7);
        sViewsWithIds.put(R.id.copyTV, 8);
    }

    public WalletFragmentWalletSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The includes argument is null because there are no includes; 9 is the root slot plus
        // eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private WalletFragmentWalletSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, because no field of this binding is watched.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (View) bindings[2]
            , (View) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; setting it makes hasPendingBindings true until
                // executeBindings runs.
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
            // No view depends on data, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
