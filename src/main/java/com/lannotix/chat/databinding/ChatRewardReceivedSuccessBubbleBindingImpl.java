/*
 * Fills the received reward bubble binding from a view tree that is already inflated. A static
 * table maps view ids to slots, mapBindings walks the tree into an 18-slot array, and the private
 * constructor casts each slot into the superclass arguments. The layout has no variables or
 * expressions, so the dirty flag only records that a rebind was requested, and executeBindings
 * simply clears it.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.chat.R;

public class ChatRewardReceivedSuccessBubbleBindingImpl extends ChatRewardReceivedSuccessBubbleBinding
     {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots start at 2 because slots 0 and 1 are filled by mapBindings from view tags rather than
     * ids. The array size of 18 passed below must exceed the largest slot, 17.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
        // Slot 2 is not cast like the others: the constructor wraps it in a
        // ReactionCountViewBinding, or passes null if no view filled it.
        viewIdMap.put(R.id.reaction_view, 2);
        viewIdMap.put(R.id.text_view_date, 3);
        viewIdMap.put(R.id.image_view_user, 4);
        viewIdMap.put(R.id.last_message_tail, 5);
        viewIdMap.put(R.id.message_root, 6);
        viewIdMap.put(R.id.message_layout, 7);
        viewIdMap.put(R.id.text_view_user_name, 8);
        viewIdMap.put(R.id.reply_custom_view, 9);
        viewIdMap.put(R.id.ivErrorIcon, 10);
        viewIdMap.put(R.id.textViewMessage, 11);
        viewIdMap.put(R.id.cvViewDetails, 12);
        viewIdMap.put(R.id.ivDetails, 13);
        viewIdMap.put(R.id.tvDetails, 14);
        viewIdMap.put(R.id.guideline, 15);
        viewIdMap.put(R.id.textViewTime, 16);
        viewIdMap.put(R.id.iv_pin_message_indicator, 17);
        sViewsWithIds = viewIdMap;
    }

    public ChatRewardReceivedSuccessBubbleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ChatRewardReceivedSuccessBubbleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // R.id.message_layout maps to slot 7, so bindings[7] lands on messageLayout, while
        // bindings[12] goes first as viewDetailsCard.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (bindings[2] != null) ? com.lannotix.chat.databinding.ReactionCountViewBinding.bind((android.view.View) bindings[2]) : null
            , (com.lannotix.chat.ui.custom.ReplyCustomView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.lannotix.phoenix.components.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.lannotix.phoenix.components.TextView) bindings[14]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // After the tags that mapBindings read on slots 0 and 1 are cleared, setRootTag stores
        // this binding on the root so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it. The lock keeps the writes here and in executeBindings from
                // interleaving with the read.
                mDirtyFlags = 0x2L;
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
        // Reports success for any id but stores nothing; executeBindings has no expressions that
        // would read a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; the views keep whatever state code outside the binding has
            // given them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
