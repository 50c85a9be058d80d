/*
 * Concrete binding for the cancel-deletion dialog. The constructor has mapBindings walk the
 * inflated tree once and collect the root and five id-tagged views into a six-slot array, then
 * casts each slot into the base constructor. The layout binds no expressions, so the dirty flag
 * only marks that a pass is pending, and executeBindings just clears it.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


public class FragmentDialogCancelDeletionBindingImpl extends FragmentDialogCancelDeletionBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so ids
     * start at 1 and the array size is 6, one more than the highest index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.sso.R.id.card, 1);
        sViewsWithIds.put(com.lannotix.sso.R.id.tv_title, 2);
        sViewsWithIds.put(com.lannotix.sso.R.id.tv_description, 3);
        sViewsWithIds.put(com.lannotix.sso.R.id.btn_yes, 4);
        sViewsWithIds.put(com.lannotix.sso.R.id.btn_no, 5);
    }

    public FragmentDialogCancelDeletionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentDialogCancelDeletionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tag the layout put on the root so setRootTag can store this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit keeps hasPendingBindings true until the scheduled executeBindings
                // clears it.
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
        // No observable is registered, since the local field count is 0, so nothing here ever asks
        // for a rebind.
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
