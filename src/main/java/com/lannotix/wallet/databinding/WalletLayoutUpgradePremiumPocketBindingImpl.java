/*
 * Binds the premium-upgrade pocket layout by mapping five views to slots 1 to 5 of an array, with
 * the outer root at slot 0. It passes them to the base class in its parameter order. The root's
 * tag is cleared, the root is registered and invalidateAll records one pending pass. No variables
 * exist, so the flag used is 0x1. setVariable, onFieldChange and executeBindings bind nothing, and
 * executeBindings only clears the flags.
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

public class WalletLayoutUpgradePremiumPocketBindingImpl extends WalletLayoutUpgradePremiumPocketBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_kyc, 1);
        sViewsWithIds.put(R.id.shield_icon, 2);
        sViewsWithIds.put(R.id.upgrade_to_premium_tv, 3);
        sViewsWithIds.put(R.id.pocket_size_limit_text, 4);
        // Slots 1 to 5 are read back by fixed index in the private constructor, so the numbers
        // here and there must agree.
        sViewsWithIds.put(R.id.upgrade_now, 5);
    }

    public WalletLayoutUpgradePremiumPocketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the outer root at 0 and the five views registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WalletLayoutUpgradePremiumPocketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the container is bindings[1], the limit text
        // bindings[4], the icon bindings[2], the action text bindings[5] and the heading
        // bindings[3].
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single bit marks the binding dirty; hasPendingBindings
                // returns true until executeBindings resets it.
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
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
