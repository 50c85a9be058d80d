/*
 * Binds a layout with a root ConstraintLayout, a title, a subtitle and an image view found by id,
 * and holds no bound variables. invalidateAll sets bit 0x8 and requests a rebind. executeBindings
 * takes and clears the flags under the lock. On that bit, it resets the root's click listener and
 * sets both texts to null.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.chat.R;

public class LayoutItemSupportBindingImpl extends LayoutItemSupportBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image view is found by id, at slot 3; the title at slot 1 and subtitle at slot
        // 2 are found through their layout tags.
        sViewsWithIds.put(R.id.imageViewChannel, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutItemSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutItemSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: image from slot 3, subtitle from slot 2,
        // title from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the one every mask in executeBindings includes, so this value
                // triggers all three updates.
                mDirtyFlags = 0x8L;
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask contains 0x8, so a full rebind runs every block (0x8 & 0xa = 8). The other bit
        // in each mask (0x2, 0x1, 0x4) is not set anywhere in this class.
        if ((dirtyFlags & 0xaL) != 0) {
            this.rootLayout.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Passing null clears the subtitle text; the title below is cleared the same way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
