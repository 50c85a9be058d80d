/*
 * Finds the more-info layout's root and four views by id and passes them to the abstract binding.
 * The layout has no expressions, so a rebind only clears the dirty flag. Construction clears the
 * root's tag, links the root to this binding and schedules a first rebind.
 */
package com.lannotix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;


public class DialogMoreInfoBindingImpl extends DialogMoreInfoBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.core.R.id.title, 1);
        sViewsWithIds.put(com.lannotix.core.R.id.closeButton, 2);
        sViewsWithIds.put(com.lannotix.core.R.id.line, 3);
        sViewsWithIds.put(com.lannotix.core.R.id.desc, 4);
    }

    public DialogMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.lannotix.phoenix.components.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.lannotix.phoenix.components.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind, and hasPendingBindings reports true until the next
                // pass.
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
        synchronized(this) {
            // There is nothing to write to views, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
