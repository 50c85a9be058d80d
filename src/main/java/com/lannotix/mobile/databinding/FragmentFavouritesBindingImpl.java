/*
 * Builds the favourites binding from an inflated root. mapBindings walks the view tree with the
 * static include and id tables and fills a six-slot array, which the private constructor casts
 * into the superclass fields. The included no-connection binding is the one local field: a change
 * reported for it sets bit 0 of mDirtyFlags, while invalidateAll sets bit 1 and also invalidates
 * the child. executeBindings binds no expressions of its own, so every pass clears the flags and
 * runs the child's pending bindings.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFavouritesBindingImpl extends FragmentFavouritesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 6 matches the slot count given to mapBindings; the view in slot 1 holds the
        // include, and the include's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_connection"},
            new int[] {2},
            new int[] {com.lannotix.core.R.layout.layout_no_connection});
        // Slots 3 to 5 are found by id, leaving slots 0 to 2 for the root, the include's parent
        // and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.mobile.R.id.toolbar, 3);
        sViewsWithIds.put(com.lannotix.mobile.R.id.refresh, 4);
        sViewsWithIds.put(com.lannotix.mobile.R.id.favouriteView, 5);
    }

    public FragmentFavouritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavouritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding; arguments follow the
        // superclass order, so favouriteView comes from slot 5 and the toolbar from slot 3.
        super(bindingComponent, root, 1
            , (com.lannotix.phoenix.widgets.ProductsView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lannotix.core.databinding.LayoutNoConnectionBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags mapBindings read on the root and on the include's parent in slot 1,
        // which gets no field of its own.
        this.rootLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Links the included binding to this one as its container before the first rebind is
        // requested below.
        setContainedBinding(this.noConnectionLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 and drops any pending bit 0, which loses nothing:
                // executeBindings does the same work whichever bit is set, and the child is
                // invalidated directly.
                mDirtyFlags = 0x2L;
        }
        noConnectionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so the answer covers the
        // whole screen and not only this binding's flags.
        if (noConnectionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes the same lifecycle as this one.
        noConnectionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectionLayout((com.lannotix.core.databinding.LayoutNoConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectionLayout(com.lannotix.core.databinding.LayoutNoConnectionBinding NoConnectionLayout, int fieldId) {
        // Only field id 0 marks bit 0 and returns true; other ids return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions here, clearing the flags and then running the included layout's
            // pending bindings is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noConnectionLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noConnectionLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
