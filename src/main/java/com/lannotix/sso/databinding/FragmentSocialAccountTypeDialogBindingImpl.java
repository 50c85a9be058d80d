/*
 * Binds the social account type dialog layout by mapping its ten views into an array and passing
 * them to the base constructor. Slot 0 is the root ConstraintLayout itself, which the base stores
 * as rootLayout. No variables are declared and nothing is observed, so the dirty flag only tracks
 * whether the first pass has run.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSocialAccountTypeDialogBindingImpl extends FragmentSocialAccountTypeDialogBinding {

    /**
     * Slots 1 to 9 are found by view ID; slot 0, the root, is not listed and is handled through
     * its tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.sso.R.id.card, 1);
        sViewsWithIds.put(com.lannotix.sso.R.id.tv_title, 2);
        sViewsWithIds.put(com.lannotix.sso.R.id.tv_description, 3);
        sViewsWithIds.put(com.lannotix.sso.R.id.container_social_login, 4);
        sViewsWithIds.put(com.lannotix.sso.R.id.btnFacebook, 5);
        sViewsWithIds.put(com.lannotix.sso.R.id.text_facebook, 6);
        sViewsWithIds.put(com.lannotix.sso.R.id.view_social_center, 7);
        sViewsWithIds.put(com.lannotix.sso.R.id.btnGoogle, 8);
        sViewsWithIds.put(com.lannotix.sso.R.id.text_google, 9);
    }

    public FragmentSocialAccountTypeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentSocialAccountTypeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order: bindings[5] is
        // btnFacebook, bindings[8] is btnGoogle and bindings[0] is rootLayout. Swapping indexes
        // would throw ClassCastException or connect the wrong view.
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[5], (android.widget.ImageButton) bindings[8],
                (androidx.cardview.widget.CardView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2], (android.view.View) bindings[7]
        );
        // root
        this.rootLayout.setTag(null);
        // Links the root to this binding before invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This single flag has no variable behind it; executeBindings clears it.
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
        // The layout declares no variables, so the argument is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so clearing the flags under the lock is all it
            // does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
