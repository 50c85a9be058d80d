/*
 * Builds the concrete binding for the toolbar-and-page layout by filling a 3-slot array through
 * mapBindings and casting its entries into the parent constructor. It binds no variables and
 * watches no observables, so a rebind only clears its dirty flags.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import com.lannotix.mobile.R;

public class FragmentSelectionCountryBindingImpl extends FragmentSelectionCountryBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the ConstraintLayout root, so these two entries plus the root make up the
        // 3-entry array; the page view at slot 2 is passed to the parent first.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.countryPage, 2);
    }

    public FragmentSelectionCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentSelectionCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.pages.CountryAvailabilityPageView) bindings[2]
            , (com.lannotix.phoenix.widgets.ToolbarView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-rebind bit, so hasPendingBindings
        // reports true until the first rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on any data, so zeroing the flags is the entire rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
