/*
 * Builds the toolbar binding by mapping three id-bearing image views into slots 1 to 3, while the
 * root, which is the toolbar itself, lands in slot 0. With no variables, the only state is one
 * dirty bit that invalidateAll sets and executeBindings clears.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.chat.R;

public class GroupchatDetailsToolbarBindingImpl extends GroupchatDetailsToolbarBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonBack, 1);
        sViewsWithIds.put(R.id.iv_show_groupchat_qr, 2);
        sViewsWithIds.put(R.id.iv_edit_group_details, 3);
    }

    public long mDirtyFlags = -1L;

    public GroupchatDetailsToolbarBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: 0 for the root and 1 to 3 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GroupchatDetailsToolbarBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot 3 (iv_edit_group_details) is passed before slot 2 (iv_show_groupchat_qr) because
        // the constructor takes editGroupDetails before showGroupchatQr. Swapping them would put
        // each view in the other's field.
        super(bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1], // btn back id
                (androidx.appcompat.widget.AppCompatImageView) bindings[3], // iv edit group details
                (androidx.appcompat.widget.AppCompatImageView) bindings[2], // iv show groupchat qr id
                (androidx.appcompat.widget.Toolbar) bindings[0] // toolbar id
        );
        // The toolbar is the root here, so its tag is cleared first and setRootTag then tags the
        // same view with this binding.
        this.toolbar.setTag(null); // toolbar id
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
