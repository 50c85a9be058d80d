/*
 * Builds the main-screen binding from an inflated tree and propagates invalidation and lifecycle
 * to the included error layout. mapBindings fills five slots: slot 0 is the root, slot 1 is the
 * include and slots 2 to 4 are the views found by id. The private constructor casts those slots
 * for the parent. mDirtyFlags, locked on the binding, is set by invalidateAll, gains 0x1 when the
 * include changes, and is cleared by executeBindings before it rebinds the include.
 */
package com.lannotix.galmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.galmero.R;

public class GalmeroFragmentBindingImpl extends GalmeroFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root, include, then toolbar, swipe_refresh_layout and galmero_homepage. The
        // count must equal the 5 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include under the root in slot 0 goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_something_went_wrong"},
            new int[] {1},
            new int[] {com.lannotix.core.R.layout.layout_something_went_wrong});
        sViewsWithIds = new android.util.SparseIntArray();
        // toolbar maps to slot 2, which the private constructor casts to ToolbarView as the last
        // argument.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.galmero_homepage, 4);
    }
    /**
     * 0x1 is an include change and 0x2 is a full invalidate. The initial -1 is replaced with 0x2
     * by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public GalmeroFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GalmeroFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0 for the include. Arguments are passed by
        // name order, not slot order, so slot 4 comes before slot 3.
        super(bindingComponent, root, 1
            , (com.lannotix.core.databinding.LayoutSomethingWentWrongBinding) bindings[1]
            , (com.lannotix.phoenix.pages.GalmeRoHomepageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.lannotix.phoenix.widgets.ToolbarView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Routes the include's rebind requests through this binding.
        setContainedBinding(this.layoutSomethingWentWrong);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is absorbed.
                mDirtyFlags = 0x2L;
        }
        // Keeps the include in the same invalidate pass.
        layoutSomethingWentWrong.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the include is dirty.
        if (layoutSomethingWentWrong.hasPendingBindings()) {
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
        // The include follows the same lifecycle owner.
        layoutSomethingWentWrong.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; anything else returns false.
                return onChangeLayoutSomethingWentWrong((com.lannotix.core.databinding.LayoutSomethingWentWrongBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSomethingWentWrong(com.lannotix.core.databinding.LayoutSomethingWentWrongBinding LayoutSomethingWentWrong, int fieldId) {
        // Only a whole-object change, field id 0, sets 0x1.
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
            // Cleared before the rebind so changes made during it are not lost.
            mDirtyFlags = 0;
        }
        // Only the include has bindings to run.
        executeBindingsOn(layoutSomethingWentWrong);
    }
}
