/*
 * Builds the episode-listing binding from an inflated view tree and keeps it in step with the
 * included error layout. The public constructor has mapBindings fill a 12-slot array from the
 * root: slot 0 is the root, slot 1 is the include's binding, and slots 2 to 11 are the views found
 * by id. The private constructor casts those slots and hands them to the parent in its argument
 * order. The only state is mDirtyFlags, guarded by locking on the binding: invalidateAll sets it,
 * a change reported by the include ORs in 0x1, and executeBindings clears it before rebinding the
 * include.
 */
package com.lannotix.galmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.galmero.R;

public class GalmeroEpisodeListingFragmentBindingImpl extends GalmeroEpisodeListingFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: index 0 for the root, 1 for the include and 2 to 11 for the id-mapped
        // views. This count must agree with the 12 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Under the view in slot 0, the include is placed in slot 1, which the private constructor
        // later casts to LayoutSomethingWentWrongBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_something_went_wrong"},
            new int[] {1},
            new int[] {com.lannotix.core.R.layout.layout_something_went_wrong});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id names the slot the private constructor reads. For example, app_bar lands in slot
        // 2 and becomes appBar, and episode_list lands in slot 11 and becomes episodeList.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.product_card, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.iv_like, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.list_scroll_layout, 10);
        sViewsWithIds.put(R.id.episode_list, 11);
    }
    /**
     * Bit 0x1 marks a change in the included binding and 0x2 marks a full invalidate. The starting
     * value of -1 has every bit set, and the constructor's invalidateAll call replaces it with
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public GalmeroEpisodeListingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GalmeroEpisodeListingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, holding the included binding
        // that onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.lannotix.phoenix.widgets.EpisodesListView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.lannotix.core.databinding.LayoutSomethingWentWrongBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.lannotix.phoenix.widgets.ProductCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the
        // include are routed through here.
        setContainedBinding(this.layoutSomethingWentWrong);
        setRootTag(root);
        // Marks everything dirty so that the first pass binds both this layout and the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is folded into the full invalidate.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the include; without this call only this level would be marked dirty.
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
        // Pending work in the include counts as pending here, so a check on this binding also sees
        // changes that exist only in the child.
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
        // Gives the include the same lifecycle owner as this binding.
        layoutSomethingWentWrong.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included binding. Any other slot id falls through and returns
                // false.
                return onChangeLayoutSomethingWentWrong((com.lannotix.core.databinding.LayoutSomethingWentWrongBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSomethingWentWrong(com.lannotix.core.databinding.LayoutSomethingWentWrongBinding LayoutSomethingWentWrong, int fieldId) {
        // Only field id 0, which reports a change to the whole object, sets bit 0x1. Any other id
        // returns false without touching the flags.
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
            // The flags are cleared before any work, so a change arriving during the rebind sets
            // them again instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the whole pass is running the include's
        // pending bindings.
        executeBindingsOn(layoutSomethingWentWrong);
    }
}
