/*
 * Creates the promo code card's binding from an inflated root view. The public constructor asks
 * mapBindings for a two-slot array, the root at index 0 and the view with id voucher_view at index
 * 1, and the private constructor casts those slots and passes the voucher view up. executeBindings
 * sets no view, so mDirtyFlags only records that a rebind is pending, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.lannotix.featurediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.VoucherView;

public class FeatureDiscoveryPromoCodeCardBindingImpl extends FeatureDiscoveryPromoCodeCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.voucher_view, 1);
    }

    public FeatureDiscoveryPromoCodeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeatureDiscoveryPromoCodeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VoucherView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared before this binding is stored as the root's tag, so the view
        // can later be mapped back to this binding.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observable field is watched and nothing here ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
