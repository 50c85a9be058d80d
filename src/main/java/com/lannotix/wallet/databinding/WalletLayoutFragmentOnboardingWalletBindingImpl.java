/*
 * Maps the onboarding layout's views into the typed fields and binds no variables. Its dirty mask
 * only records whether a pass is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannotix.wallet.R;

public class WalletLayoutFragmentOnboardingWalletBindingImpl extends WalletLayoutFragmentOnboardingWalletBinding {

    /**
     * Maps view ids to slots 1 to 4, so mapBindings can place views that carry an id but no
     * binding tag. Slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_onboarding_wallet, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.walletBtnGetStarted, 4);
    }

    public WalletLayoutFragmentOnboardingWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WalletLayoutFragmentOnboardingWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed, so the count is 0. The casts follow the id map: indicator 3,
        // toolbar 1, pager 2, button 4.
        super(bindingComponent, root, 0
            , (com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.asksira.loopingviewpager.LoopingViewPager) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change ever asks for a rebind through here.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views, so a pass only clears the mask and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the mask with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
