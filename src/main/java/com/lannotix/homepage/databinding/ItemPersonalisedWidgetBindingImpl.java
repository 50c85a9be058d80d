/*
 * Builds the item_personalised_widget binding from an already inflated root view. mapBindings
 * walks the root and collects the views listed in the static id table into an array, and the
 * private constructor casts the array entries into the base class fields. The layout declares no
 * variables, so mDirtyFlags only records whether a bind is pending, and executeBindings just
 * clears it.
 */
package com.lannotix.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.homepage.R;

public class ItemPersonalisedWidgetBindingImpl extends ItemPersonalisedWidgetBinding  {


    /**
     * Maps each view id to the array slot that mapBindings fills for that view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rideContainer, 1);
        sViewsWithIds.put(R.id.primaryTitle, 2);
        sViewsWithIds.put(R.id.buttonTitle, 3);
    }

    public ItemPersonalisedWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 4 entries, and null means the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemPersonalisedWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rideContainer.setTag(null);
        // Stores this binding as a tag on the root, so it can be looked up later from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a bind is pending, and 0x1L is the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it now.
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
        // Reports every variable id as set, but the value is never stored or read.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with 0 observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the pending flag is reset; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
