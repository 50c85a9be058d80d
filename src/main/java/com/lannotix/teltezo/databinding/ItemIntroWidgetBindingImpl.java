/*
 * Binds the intro widget layout to typed view references and binds no data expressions. The public
 * constructor walks the inflated tree once through mapBindings and hands the views it finds to the
 * superclass. It then marks the root so the binding can be looked up from it, and flags itself
 * dirty so that one rebind is queued. That rebind only clears the flag.
 */
package com.lannotix.teltezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


public class ItemIntroWidgetBindingImpl extends ItemIntroWidgetBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the layout
     * root, so the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.teltezo.R.id.intro_icon, 1);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.intro_message, 2);
    }

    public ItemIntroWidgetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemIntroWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[2]
            );
        // Clears the layout tag on the root, which mapBindings has already used to find it.
        this.introRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value means a rebind is pending, and this class only ever sets bit 0. The
        // lock keeps this write apart from the reset in executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
