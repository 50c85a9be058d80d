/*
 * Fills the four view fields of ItemAvailablePlanBinding from a CardView-rooted item layout,
 * binding no variables. mapBindings gives a 5-slot array. The constructor casts slots 1 to 4 into
 * the parent's order, attaches the binding to the root and marks everything dirty; executeBindings
 * just zeroes the flags.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.teltezo.R;

public class ItemAvailablePlanBindingImpl extends ItemAvailablePlanBinding {

    /**
     * R.id.tv_plan_name is 3 and R.id.tv_expiry is 4; the constructor passes them in reverse,
     * tvExpiry first, as the parent expects.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_available_pass, 1);
        sViewsWithIds.put(R.id.iv_radio_selection, 2);
        sViewsWithIds.put(R.id.tv_plan_name, 3);
        sViewsWithIds.put(R.id.tv_expiry, 4);
    }

    public ItemAvailablePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four ids and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemAvailablePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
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

    /**
     * No variable exists to set; any id and value yield true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so the answer is always false.
     */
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
