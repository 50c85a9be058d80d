/*
 * Fills the home fragment's view fields from its inflated layout; no data variables are bound.
 * mapBindings collects 17 views, the root in slot 0 and the others at the slots sViewsWithIds
 * gives their ids. The private constructor casts them into the parent's parameter order, then
 * attaches the binding to the root and calls invalidateAll. The deferred rebind that follows
 * reaches executeBindings, which only zeroes mDirtyFlags.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.teltezo.R;

public class FragmentTelteZoHomeBindingImpl extends FragmentTelteZoHomeBinding {

    /**
     * Worked case: R.id.cv_current_plan maps to 5, so bindings[5] is cast to CardView, passed as
     * cvCurrentPlan and stored by the parent as currentPassSelector.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.container_home, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.cv_current_plan, 5);
        sViewsWithIds.put(R.id.tv_current_plan_title, 6);
        sViewsWithIds.put(R.id.btn_buy_new_pass, 7);
        sViewsWithIds.put(R.id.tv_current_plan_change, 8);
        sViewsWithIds.put(R.id.rv_active_passes, 9);
        sViewsWithIds.put(R.id.cv_referral_banner, 10);
        sViewsWithIds.put(R.id.image_referral, 11);
        sViewsWithIds.put(R.id.tv_referral_banner_heading, 12);
        sViewsWithIds.put(R.id.tv_referralBanner_text, 13);
        sViewsWithIds.put(R.id.country_selector_container, 14);
        sViewsWithIds.put(R.id.tv_country_selection_message, 15);
        sViewsWithIds.put(R.id.tv_country_selection, 16);
    }

    public FragmentTelteZoHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the 16 ids in the table plus the root; there are no included layouts, hence
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentTelteZoHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast type must match the view declared in the layout, and each position must match
        // the parent constructor's parameter list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the lock and defers the rebind; hasPendingBindings stays true
     * until executeBindings clears them.
     */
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

    /**
     * Stores nothing; true is returned for any variableId and value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Nothing is bound, so clearing the mask is the whole pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
