/*
 * Builds the plan information binding from a CardView root and twelve id-mapped views below it.
 * mapBindings fills a 13-slot array in one walk of the tree. The private constructor casts each
 * slot to its view type and forwards the views to the superclass, after which the root is tagged
 * with this binding and a rebind is queued. The rebind only resets the dirty flag, because no
 * expressions are bound.
 */
package com.lannotix.teltezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;


public class ItemPlanInformationBindingImpl extends ItemPlanInformationBinding  {

    /**
     * Slots 1 to 12 follow the order of the puts. For example, the divider at slot 8 reaches the
     * constructor as bindings[8] cast to View.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.teltezo.R.id.container_available_pass, 1);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.iv_radio_selection, 2);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.title_plan, 3);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.tv_annual_price, 4);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.tv_currency, 5);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.tv_per_year, 6);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.container_expanded, 7);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.v_divider, 8);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.rv_description, 9);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.ll_terms_tnc, 10);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.tv_terms_and_conditions, 11);
        sViewsWithIds.put(com.lannotix.teltezo.R.id.tv_faq, 12);
    }

    public ItemPlanInformationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12, and index 0 is left for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemPlanInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments match the superclass parameters in order, so the slots are read out of
        // sequence: 1, 7, 2, 10, 9, 3, 4, 5, 12, 6, 11, 8. Renumbering the puts without updating
        // these indices would hand views to the wrong fields or make a cast fail.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[8]
            );
        ((CardView) bindings[0]).setTag(null);
        // Registers this binding on the root so that later lookups from the view return it instead
        // of binding again.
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
        // The lock matches the one in invalidateAll and hasPendingBindings, so the flag is read
        // and written by one thread at a time.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
