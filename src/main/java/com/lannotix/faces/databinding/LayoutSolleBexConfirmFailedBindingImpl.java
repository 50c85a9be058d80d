/*
 * Binds a layout with a root ConstraintLayout and an error page view, with no variables and no
 * bound expressions. The constructor maps the two views into an array, casts slot 1 to the error
 * view, tags the root and requests a first pass. executeBindings then only clears the dirty bits,
 * so the flags matter only to hasPendingBindings.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.faces.R;

public class LayoutSolleBexConfirmFailedBindingImpl extends LayoutSolleBexConfirmFailedBinding  {

    /**
     * Maps the error_view id to slot 1 of the two-slot array built by mapBindings; slot 0 holds
     * the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_view, 1);
    }

    public LayoutSolleBexConfirmFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LayoutSolleBexConfirmFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.pages.FacesErrorPageView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * Stores nothing and reports true for any id.
     */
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
