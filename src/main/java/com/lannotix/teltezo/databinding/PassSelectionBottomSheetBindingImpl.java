/*
 * Turns the pass selection bottom sheet layout into a ready binding. mapBindings collects the root
 * and four views by id into a five-slot array, and the private constructor casts them in
 * superclass parameter order. It then clears the root's layout tag and registers this binding on
 * the root. Finally it queues a rebind whose only effect is resetting the dirty flag.
 */
package com.lannotix.teltezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


public class PassSelectionBottomSheetBindingImpl extends PassSelectionBottomSheetBinding  {

    /**
     * Index 0 belongs to the root, so the four ids take slots 1 to 4, and these numbers must match
     * the indices cast below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.teltezo.R.id.close, 1);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.tv_your_superplus, 2);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.rv_available_pass, 3);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.btn_select, 4);
    }

    public PassSelectionBottomSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PassSelectionBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 4, 1, 3, 2 to match the superclass parameters btnSelect, close,
        // rvAvailablePass and tvYourSuperplus.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the views are stored and the root is tagged, so the queued rebind
        // finds a complete binding.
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind here, and afterwards hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
