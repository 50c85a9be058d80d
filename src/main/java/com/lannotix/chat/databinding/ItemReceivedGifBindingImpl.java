/*
 * Connects a received-GIF row's views to the base binding without binding any data. The
 * constructor maps ten views by id into a twelve-slot array, builds the reaction view's nested
 * binding, and then starts a rebind. With no variables, executeBindings only clears the dirty
 * flags, so a rebind changes no view, and hasPendingBindings is true only between invalidateAll
 * and that pass.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;
import com.lannotix.chat.ui.custom.GifPreview;

public class ItemReceivedGifBindingImpl extends ItemReceivedGifBinding {

    /**
     * Ids map to indices 2 through 11. Index 0 is the root layout and index 1 the inner layout
     * kept as mboundView0, and neither is listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reaction_view, 2);
        sViewsWithIds.put(R.id.text_view_date, 3);
        sViewsWithIds.put(R.id.image_view_user, 4);
        sViewsWithIds.put(R.id.last_message_tail, 5);
        sViewsWithIds.put(R.id.message_root, 6);
        sViewsWithIds.put(R.id.text_view_user_name, 7);
        sViewsWithIds.put(R.id.card_view_message, 8);
        sViewsWithIds.put(R.id.gif_preview, 9);
        sViewsWithIds.put(R.id.text_view_time, 10);
        sViewsWithIds.put(R.id.iv_pin_message_indicator, 11);
    }

    public ItemReceivedGifBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemReceivedGifBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If index 2 holds no view, reactionView is set to null instead of calling
        // ReactionCountViewBinding.bind on null.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[8]
                , (GifPreview) bindings[9]
                , (AppCompatImageView) bindings[4]
                , (ImageView) bindings[11]
                , (AppCompatImageView) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[6]
                , bindings[2] != null ? ReactionCountViewBinding.bind((View) bindings[2]) : null
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit, 0x1, stands for a full rebind.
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
        // No view depends on data, so the pass only resets the flags under the lock, and
        // hasPendingBindings then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
