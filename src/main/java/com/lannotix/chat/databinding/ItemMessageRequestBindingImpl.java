/*
 * Fills a message-request row that has no bindable variables. Each binding pass loads a
 * placeholder image with fixed resource colors into the image view and sets the root's click
 * listener to null. invalidateAll sets dirty bit 0x10, which passes both masks tested in
 * executeBindings, so every full rebind repeats both steps. setVariable stores nothing.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.chat.ui.binding.ChatBindingAdapter;

public class ItemMessageRequestBindingImpl extends ItemMessageRequestBinding {

    /**
     * Only the title view is found by id, at index 2; the image view takes index 1 and the root
     * layout index 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_view_title, 2);
    }

    public final ConstraintLayout mboundView0;

    public ItemMessageRequestBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for the root, the image view and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemMessageRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending full rebind so the first pass draws the placeholder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x1c covers bits 0x4, 0x8 and 0x10, so the full-rebind bit gives 0x10 & 0x1c =
        // 0x10 and the image is loaded again.
        if ((dirtyFlags & 0x1cL) != 0) {
            AppCompatImageView imageView = this.imageView;
            // Both colors and the placeholder drawable are resolved from resources on every pass,
            // through the image view's context.
            ChatBindingAdapter.loadImageWithColoredTextPlaceHolder(imageView, null, null, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_move_placeholder), ViewDataBinding.getColorFromResource(this.imageView, R.color.purple), ViewDataBinding.getColorFromResource(this.imageView, R.color.white), false);
        }
        // The mask 0x12 includes 0x10, so a full rebind also clears any click listener on the root
        // layout.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView0.setOnClickListener(null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
