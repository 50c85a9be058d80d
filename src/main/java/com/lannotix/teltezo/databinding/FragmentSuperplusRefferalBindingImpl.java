/*
 * Gives the referral fragment typed references to its views, with no data variables. The public
 * constructor has mapBindings walk the inflated root and fill a 21-slot array by the id-to-slot
 * table in sViewsWithIds. The private constructor casts each slot and hands it to the parent
 * constructor. It then attaches itself to the root and marks itself dirty; since nothing is bound,
 * executeBindings only clears the flags under the object lock.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.teltezo.R;

public class FragmentSuperplusRefferalBindingImpl extends FragmentSuperplusRefferalBinding {

    /**
     * One slot per view id. Slot 0 is kept for the root, so the ids fill slots 1 to 20;
     * R.id.tv_code, for example, comes back as bindings[13].
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.container_home, 3);
        sViewsWithIds.put(R.id.tv_referral_heading, 4);
        sViewsWithIds.put(R.id.tv_your_superplus_code, 5);
        sViewsWithIds.put(R.id.cv_no_of_friends, 6);
        sViewsWithIds.put(R.id.image_friend, 7);
        sViewsWithIds.put(R.id.tv_current_usage_count, 8);
        sViewsWithIds.put(R.id.total_redeemtion_cout, 9);
        sViewsWithIds.put(R.id.referral_container, 10);
        sViewsWithIds.put(R.id.tv_referral_code_text, 11);
        sViewsWithIds.put(R.id.rl_referral_code, 12);
        sViewsWithIds.put(R.id.tv_code, 13);
        sViewsWithIds.put(R.id.tv_copy, 14);
        sViewsWithIds.put(R.id.share_code_layout, 15);
        sViewsWithIds.put(R.id.share_icon, 16);
        sViewsWithIds.put(R.id.btn_share_referral_code, 17);
        sViewsWithIds.put(R.id.tv_how_it_works, 18);
        sViewsWithIds.put(R.id.rv_intro, 19);
        sViewsWithIds.put(R.id.tv_referral_tnc, 20);
    }

    public FragmentSuperplusRefferalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the 20 mapped ids plus the root in slot 0; the null argument means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentSuperplusRefferalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor's parameters, not the slot numbers. A cast
        // that disagrees with the view class in the layout fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so the binding can be found again from the view.
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this drops it to 1 and
        // requests the first pass.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists and no change
        // here ever asks for a rebind.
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
