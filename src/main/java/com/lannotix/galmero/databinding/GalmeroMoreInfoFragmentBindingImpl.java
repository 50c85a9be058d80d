/*
 * Builds the more-info binding, whose layout has one id-mapped view and no include, so its dirty
 * tracking needs a single bit. mapBindings fills two slots, and the private constructor passes
 * slot 1 as moreInfo. With nothing observed or bound, executeBindings only clears the flags.
 */
package com.lannotix.galmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.galmero.R;

public class GalmeroMoreInfoFragmentBindingImpl extends GalmeroMoreInfoFragmentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // more_info maps to slot 1, which becomes moreInfo.
        sViewsWithIds.put(R.id.more_info, 1);
    }
    /**
     * The initial -1 is replaced with 0x1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public GalmeroMoreInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, root and more_info. The includes argument is null because no other binding is
        // embedded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private GalmeroMoreInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange has no slot to dispatch
        // on.
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.pages.GalmeRoMoreInfoView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here because there is no include to track separately.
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
        // With no observed fields, every change report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, leaving hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
