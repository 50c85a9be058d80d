/*
 * Concrete binding for the activity layout, which has no variables or expressions, so binding only
 * tracks and clears a single dirty bit. The constructor finds the container view, clears its tag,
 * marks everything dirty and asks for a rebind. executeBindings then just resets the flags, after
 * which hasPendingBindings reports false.
 */
package com.lannotix.genericcountrylisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ActivityCountryListingBindingImpl extends ActivityCountryListingBinding  {

    /**
     * Starts with every bit set so the binding counts as pending until the first executeBindings,
     * even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityCountryListingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
