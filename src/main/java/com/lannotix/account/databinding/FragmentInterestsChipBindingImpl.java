/*
 * Creates FragmentInterestsChipBinding by mapping the inflated layout into five slots, root at 0
 * and toolbar, header, chip list and save button at 1 to 4 as listed in sViewsWithIds, then
 * casting them into the superclass fields. There are no variables or observed fields; mDirtyFlags
 * only records whether the initial rebind is pending.
 */
package com.lannotix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.account.R;
import com.lannotix.phoenix.components.ChipsView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.ToolbarView;

public class FragmentInterestsChipBindingImpl extends FragmentInterestsChipBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.header_tv, 2);
        sViewsWithIds.put(R.id.chip_list, 3);
        sViewsWithIds.put(R.id.saveBtn, 4);
    }

    public long mDirtyFlags = -1L;

    public FragmentInterestsChipBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentInterestsChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: chip list (3),
        // header (2), save button (4), toolbar (1).
        super(bindingComponent, root, 0
            , (ChipsView) bindings[3]
            , (TextView) bindings[2]
            , (AppCompatButton) bindings[4]
            , (ToolbarView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one flag bit and schedules a rebind, which executeBindings answers by
                // clearing it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until that first rebind runs.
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
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
