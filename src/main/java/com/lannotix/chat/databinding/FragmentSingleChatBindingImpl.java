/*
 * Builds the single chat fragment binding by looking up its three id-bearing views in a four-slot
 * array, with slot 0 as the root layout. The layout has no variables or expressions, so the dirty
 * flag only records whether the first pass has run, and executeBindings just clears it.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.chat.R;

public class FragmentSingleChatBindingImpl extends FragmentSingleChatBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are read back by the constructor in this order, so changing a slot here
        // means changing the matching cast.
        sViewsWithIds.put(R.id.divider_single_chat, 1);
        sViewsWithIds.put(R.id.pager_new_chat_options, 2);
        sViewsWithIds.put(R.id.tab_new_chat_options, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentSingleChatBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSingleChatBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (View) bindings[1], // divider single chat
                (androidx.viewpager.widget.ViewPager) bindings[2], // pager new chat options
                (com.google.android.material.tabs.TabLayout) bindings[3] // tab new chat options
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null); // main root
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing else is bound. hasPendingBindings returns true
            // until executeBindings resets the flag to 0.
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
        // No view changes here; clearing the flag under the lock is all a rebind does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
