/*
 * Binds the redeem-pass layout, which has no variables or expressions of its own. It maps the
 * inflated views into an indexed array, hands them to the parent constructor and keeps the
 * included no-connection layout's binding in step. Dirty bits record only that the child changed
 * or that everything was invalidated. Each binding pass clears them and runs the child's pending
 * work.
 */
package com.lannotix.teltezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.teltezo.R;

public class FragmentRedeemPassBindingImpl extends FragmentRedeemPassBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-six slots: slot 0 is the root and slot 1 is rootLayout, which holds the include
        // whose binding goes to slot 2. The ids below map the remaining views to slots 3 through
        // 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_connection"},
            new int[] {2},
            new int[] {com.lannotix.core.R.layout.layout_no_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.main_content, 5);
        sViewsWithIds.put(R.id.redemption_greeting_message, 6);
        sViewsWithIds.put(R.id.edit, 7);
        sViewsWithIds.put(R.id.redemption_message, 8);
        sViewsWithIds.put(R.id.promo_code_layout, 9);
        sViewsWithIds.put(R.id.promo_code_text, 10);
        sViewsWithIds.put(R.id.promo_code, 11);
        sViewsWithIds.put(R.id.btn_generate_code, 12);
        sViewsWithIds.put(R.id.iv_refresh, 13);
        sViewsWithIds.put(R.id.btn_generate_new_code, 14);
        sViewsWithIds.put(R.id.notification_layout, 15);
        sViewsWithIds.put(R.id.warning, 16);
        sViewsWithIds.put(R.id.redeem_period, 17);
        sViewsWithIds.put(R.id.time_period, 18);
        sViewsWithIds.put(R.id.redeem_layout, 19);
        sViewsWithIds.put(R.id.iv_redeem, 20);
        sViewsWithIds.put(R.id.redeem_txt, 21);
        sViewsWithIds.put(R.id.tnc, 22);
        sViewsWithIds.put(R.id.iv_ellipse, 23);
        sViewsWithIds.put(R.id.faq, 24);
        sViewsWithIds.put(R.id.btn_redeem, 25);
    }

    public FragmentRedeemPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views by slot in a single walk, and the private constructor
        // casts them to the parameter types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves a single observer slot, for the included layout, which onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.Button) bindings[25]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.lannotix.core.databinding.LayoutNoConnectionBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            );
        // Only the two tagged containers have their lookup tags cleared; the other views were
        // found by id.
        this.rootLayout.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        setContainedBinding(this.noConnectionLayout);
        setRootTag(root);
        // Schedules the first pass, which also binds the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because the full-rebind bit covers the
            // child-change bit.
            mDirtyFlags = 0x2L;
        }
        noConnectionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either local bits or changes still queued in the included binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noConnectionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe LiveData on this screen's
        // lifecycle.
        noConnectionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectionLayout((com.lannotix.core.databinding.LayoutNoConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectionLayout(com.lannotix.core.databinding.LayoutNoConnectionBinding NoConnectionLayout, int fieldId) {
        // fieldId 0 means the whole child changed. Setting 0x1 and returning true makes the base
        // class schedule a rebind.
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
            // The flags are cleared without being read, because no view here depends on them; the
            // only real work is the child's pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noConnectionLayout);
    }
    // dirty flag bits: 0x1 no connection layout, 0x2 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
