/*
 * Builds the featured item binding from its inflated root. mapBindings fills a five-slot array,
 * and the constructor casts each slot to its view type, passes them to the superclass and marks
 * everything dirty. The only state is mDirtyFlags, guarded by synchronizing on this. invalidateAll
 * sets bit 0x1 and requests a rebind, and executeBindings resets it to zero without touching any
 * view.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class ItemObreliaFeaturedLayoutBindingImpl extends ItemObreliaFeaturedLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.gamesThumb, 2);
        sViewsWithIds.put(R.id.gameTitle, 3);
        sViewsWithIds.put(R.id.gameDescription, 4);
    }

    public ItemObreliaFeaturedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemObreliaFeaturedLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, not slot order: description is slot 4,
        // title 3, thumbnail 2, banner 1. The root layout is slot 0, so this.root is the inflated
        // root itself.
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.components.TextView) bindings[4]
            , (com.lannotix.phoenix.components.TextView) bindings[3]
            , (com.lannotix.phoenix.components.AvatarView) bindings[2]
            , (com.lannotix.phoenix.components.AvatarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag replaces it with this binding's own tag.
        this.root.setTag(null);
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
