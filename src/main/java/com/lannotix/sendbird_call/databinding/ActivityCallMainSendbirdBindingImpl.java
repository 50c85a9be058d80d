/*
 * Concrete binding for the activity layout, with no variables and no observed fields, so its
 * dirty-flag cycle only sets and clears one bit. The public constructor has mapBindings fill a
 * two-slot array, with the root ConstraintLayout at slot 0 and the nav host container, found by
 * id, at slot 1. It then clears the root's layout tag, attaches the binding to the root and
 * requests a first bind.
 */
package com.lannotix.sendbird_call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.sendbird_call.R;

public class ActivityCallMainSendbirdBindingImpl extends ActivityCallMainSendbirdBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the container at slot 1, which is the index the private constructor casts to
        // FragmentContainerView; slot 0 is the root.
        sViewsWithIds.put(R.id.nav_host_fragment_call, 1);
    }

    public ActivityCallMainSendbirdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityCallMainSendbirdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The layout tag was only needed for the mapper's tag check; setRootTag then stores this
        // binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here; setting it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Reports success for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
