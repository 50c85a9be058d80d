/*
 * Concrete binding for the sent video item. It binds no variables, so all of its effect comes from
 * the constructor. mapBindings fills a 13-slot array, the private constructor casts the slots into
 * the parent's parameters, clears the tags on the layouts in slots 0 and 1, and then flags one
 * pending rebind. executeBindings only clears that flag.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.chat.R;

public class ItemSentVideoBindingImpl extends ItemSentVideoBinding  {

    /**
     * Sets the array slot for each view found by id. Slots 0 and 1 are left out, since those two
     * layouts are the ones whose tags get cleared.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reaction_view, 2);
        sViewsWithIds.put(R.id.text_view_date, 3);
        sViewsWithIds.put(R.id.last_message_tail, 4);
        sViewsWithIds.put(R.id.message_root, 5);
        sViewsWithIds.put(R.id.card_view_message, 6);
        sViewsWithIds.put(R.id.video_preview, 7);
        sViewsWithIds.put(R.id.text_view_message, 8);
        sViewsWithIds.put(R.id.textTime, 9);
        sViewsWithIds.put(R.id.iv_pin_message_indicator, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.message_status_view, 12);
    }

    public ItemSentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 through 12, the highest being message_status_view. A missing id
        // leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemSentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, the guideline is second but
        // comes from slot 11, and rootLayout comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.lannotix.chat.ui.custom.MessageStatusView) bindings[12]
            , bindings[2] != null ? ReactionCountViewBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.lannotix.chat.ui.custom.VideoPreview) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // rootLayout is the slot-1 view, so this clears the second tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the binding has no variables to track separately.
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
            // Resets the flag so that hasPendingBindings returns false again.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by invalidateAll during construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
