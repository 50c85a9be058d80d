/*
 * Maps the onboarding layout onto the view fields of FragmentTelteZoOnboardingBinding, with no
 * variables. mapBindings builds a 17-slot array from the inflated root using sViewsWithIds, and
 * the private constructor casts the slots into the parent's parameter order. The root coordinator
 * is then untagged through the parent's coordinatorLayout field. invalidateAll sets mDirtyFlags to
 * 1 and requests a rebind; executeBindings, when it runs, only resets the flags.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.teltezo.R;

public class FragmentTelteZoOnboardingBindingImpl extends FragmentTelteZoOnboardingBinding {

    /**
     * Ids whose names differ from the field names still land by slot; for example,
     * R.id.title_unlimited_deals goes to 5 and becomes titleTelteZo.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.iv_airasia, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.title_unlimited_deals, 5);
        sViewsWithIds.put(R.id.description_unlimited_deals, 6);
        sViewsWithIds.put(R.id.vp_unlimited_deals_types, 7);
        sViewsWithIds.put(R.id.indicator_unlimited_deals, 8);
        sViewsWithIds.put(R.id.ll_terms_tnc, 9);
        sViewsWithIds.put(R.id.tv_terms_and_conditions, 10);
        sViewsWithIds.put(R.id.tv_faq, 11);
        sViewsWithIds.put(R.id.tv_country_selection, 12);
        sViewsWithIds.put(R.id.bottom_app_bar, 13);
        sViewsWithIds.put(R.id.tv_title_plan_unlimited_deals, 14);
        sViewsWithIds.put(R.id.tv_description_plan_unlimited_deals, 15);
        sViewsWithIds.put(R.id.btn_get_started_unlimited_deals, 16);
    }

    public FragmentTelteZoOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 table entries plus the root in slot 0 make 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentTelteZoOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], is passed as coordinatorLayout; the untagging after this call
        // depends on that.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[13]
            , (android.widget.Button) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.asksira.loopingviewpager.LoopingViewPager) bindings[7]
            );
        // Works because super has already assigned the field; it clears the root's tag, as the
        // other bindings do with a cast of bindings[0].
        this.coordinatorLayout.setTag(null);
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

    /**
     * Reads the mask under the lock that guards every write to it, so a change made on another
     * thread is visible.
     */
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
     * There is nothing to store; the method returns true for any id.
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
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
