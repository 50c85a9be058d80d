/*
 * Concrete binding for the sent-image row. The constructor receives a twelve-slot array from
 * mapBindings and casts the id-mapped slots into the superclass fields. It wraps the reaction slot
 * in a ReactionCountViewBinding, clears the tags of the two tagged layouts and schedules a first
 * bind. It holds no variables, so its only state is the dirty bit 0x1, which invalidateAll sets
 * and executeBindings clears under the binding's lock.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class ItemSentImageBindingImpl extends ItemSentImageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 11 come from ids; slots 0 and 1 are left for the root and a second
        // ConstraintLayout, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reaction_view, 2);
        sViewsWithIds.put(R.id.text_view_date, 3);
        sViewsWithIds.put(R.id.message_root, 4);
        sViewsWithIds.put(R.id.last_message_tail, 5);
        sViewsWithIds.put(R.id.message_layout, 6);
        sViewsWithIds.put(R.id.card_view_message, 7);
        sViewsWithIds.put(R.id.image_preview, 8);
        sViewsWithIds.put(R.id.textTime, 9);
        sViewsWithIds.put(R.id.iv_pin_message_indicator, 10);
        sViewsWithIds.put(R.id.message_status_view, 11);
    }

    public ItemSentImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 12 spans slot 0 through slot 11, the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ItemSentImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 2 is empty, the reaction binding is passed as null instead of calling
        // ReactionCountViewBinding.bind on null.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.lannotix.chat.ui.custom.ImagePreview) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.lannotix.chat.ui.custom.MessageStatusView) bindings[11]
            , bindings[2] != null ? ReactionCountViewBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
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
        // No view is written during a pass; zeroing the flags only makes hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
