/*
 * Connects the notify-me bottom sheet layout to its binding fields. The constructor walks the tree
 * with mapBindings to collect the root and four views by id, and casts them in the superclass
 * parameter order. It then clears the root's layout tag, records the binding on the root and
 * queues a rebind that only resets the dirty flag.
 */
package com.lannotix.teltezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


public class NotifyMeBottomSheetBindingImpl extends NotifyMeBottomSheetBinding  {

    /**
     * close sits at slot 1 and btn_submit at slot 4; these numbers are the indices read in the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.teltezo.R.id.close, 1);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.notify_msg, 2);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.email, 3);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.btn_submit, 4);
    }

    public NotifyMeBottomSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NotifyMeBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order 4, 1, 3, 2 follows the superclass parameters btnSubmit, close, email and
        // notifyMsg.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.lannotix.core.ui.FormTextField) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // This returns true from construction until executeBindings runs, since invalidateAll
        // leaves bit 0 set.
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

    /**
     * No observable fields are registered, because the field count passed up is 0, so no change
     * can call for a rebind and false is returned.
     */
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
