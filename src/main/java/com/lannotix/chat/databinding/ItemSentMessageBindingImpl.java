/*
 * Concrete binding for the sent text message item, with no variables and no expressions.
 * Construction fills an 11-slot array through mapBindings, hands the slots to the parent's fields,
 * clears the tags on the two layouts in slots 0 and 1, and then marks one rebind pending.
 * executeBindings only clears that mark, so rebinding leaves every view untouched.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.chat.R;

public class ItemSentMessageBindingImpl extends ItemSentMessageBinding  {

    /**
     * Gives the array slot for each id-located view. Slots 0 and 1 are not listed; those are the
     * layouts whose tags are cleared in the private constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reaction_view, 2);
        sViewsWithIds.put(R.id.text_view_date, 3);
        sViewsWithIds.put(R.id.last_message_tail, 4);
        sViewsWithIds.put(R.id.message_root, 5);
        sViewsWithIds.put(R.id.reply_custom_view, 6);
        sViewsWithIds.put(R.id.text_view_message, 7);
        sViewsWithIds.put(R.id.textTime, 8);
        sViewsWithIds.put(R.id.iv_pin_message_indicator, 9);
        sViewsWithIds.put(R.id.message_status_view, 10);
    }

    public ItemSentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Creates 11 slots, one past the highest mapped slot (10). A listed id that is absent from
        // the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemSentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout is read from slot 1, which is one of the two slots not in sViewsWithIds. The
        // replyCustomView, by contrast, comes from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.lannotix.chat.ui.custom.MessageStatusView) bindings[10]
            , bindings[2] != null ? ReactionCountViewBinding.bind((View) bindings[2]) : null
            , (com.lannotix.chat.ui.custom.ReplyCustomView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag through the field just assigned, which is the same view as slot 1.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules one rebind.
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
            // Reports true from construction until the first executeBindings.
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
            // Taking the lock keeps this reset from interleaving with invalidateAll on another
            // thread.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten by invalidateAll before the constructor finishes, so its starting value is never
     * observed after construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
