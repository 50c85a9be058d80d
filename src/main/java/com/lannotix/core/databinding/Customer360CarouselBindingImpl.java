/*
 * Finds the carousel views in an inflated root by id and passes them to the abstract binding. The
 * layout declares no variables, so a rebind only clears the dirty flag. Construction maps the
 * views, clears the root's tag, links the root to this binding and schedules the first rebind
 * through invalidateAll.
 */
package com.lannotix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;


public class Customer360CarouselBindingImpl extends Customer360CarouselBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root,
     * which the constructor casts to ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.core.R.id.recyclerViewCarousel, 1);
        sViewsWithIds.put(com.lannotix.core.R.id.arrowLeft, 2);
        sViewsWithIds.put(com.lannotix.core.R.id.arrowRight, 3);
        sViewsWithIds.put(com.lannotix.core.R.id.dotsIndicator, 4);
    }

    public Customer360CarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private Customer360CarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind. hasPendingBindings reports true until executeBindings
                // resets the flags.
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
            // There are no expressions to write to views, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
