/*
 * Concrete binding for the sent image-with-caption item. It declares no variables or expressions,
 * so its only real work happens at construction. The public constructor lets mapBindings fill a
 * 14-slot array. The private one casts each slot into the parent's fields, clears the tags on the
 * views in slots 0 and 1, and marks the binding dirty. executeBindings then only resets that flag,
 * so a rebind never changes any view.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.chat.R;

public class ItemSentImageWithCaptionBindingImpl extends ItemSentImageWithCaptionBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed; those are
     * the two layouts whose tags are cleared after mapping.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reaction_view, 2);
        sViewsWithIds.put(R.id.text_view_date, 3);
        sViewsWithIds.put(R.id.last_message_tail, 4);
        sViewsWithIds.put(R.id.message_root, 5);
        sViewsWithIds.put(R.id.message_layout, 6);
        sViewsWithIds.put(R.id.card_view_message, 7);
        sViewsWithIds.put(R.id.image_preview, 8);
        sViewsWithIds.put(R.id.text_view_title, 9);
        sViewsWithIds.put(R.id.text_view_message, 10);
        sViewsWithIds.put(R.id.textTime, 11);
        sViewsWithIds.put(R.id.iv_pin_message_indicator, 12);
        sViewsWithIds.put(R.id.message_status_view, 13);
    }

    public ItemSentImageWithCaptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot in sViewsWithIds (13). Any listed id missing from
        // the tree leaves its slot null, and a plain cast passes that null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ItemSentImageWithCaptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the parent constructor's parameter order, not the slot
        // numbers. For example, cardViewMessage comes first but reads slot 7.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.lannotix.chat.ui.custom.ImagePreview) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.lannotix.chat.ui.custom.MessageStatusView) bindings[13]
            , bindings[2] != null ? ReactionCountViewBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Stores this binding on the root view so that it can later be found again from that view.
        setRootTag(root);
        // Leaves exactly one pending rebind, scheduled through requestRebind.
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
            // Any non-zero flag means a rebind is still owed, even though executing it would touch
            // no view.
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
            // There is nothing to bind, so clearing the flag under the same lock that
            // invalidateAll uses is the whole job.
            mDirtyFlags = 0;
        }
    }

    /**
     * Begins with every bit set, but the constructor's invalidateAll replaces that with 0x1 before
     * the constructor returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
