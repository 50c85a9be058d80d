/*
 * Builds the sent reward bubble binding over an inflated view tree. A static table assigns view
 * ids to slots 2 to 15, mapBindings collects the views into a 16-slot array, and the private
 * constructor casts the slots into the superclass arguments. There are no variables or
 * expressions, so the dirty flag only tracks that a rebind was requested, and executeBindings just
 * resets it.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.chat.R;

public class ChatRewardSentSuccessBubbleBindingImpl extends ChatRewardSentSuccessBubbleBinding
     {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 and 1 are absent because mapBindings fills them from view tags. The largest slot is
     * 15, which is why 16 is passed as the array size below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.reaction_view, 2);
        viewIdMap.put(R.id.text_view_date, 3);
        viewIdMap.put(R.id.last_message_tail, 4);
        viewIdMap.put(R.id.message_root, 5);
        viewIdMap.put(R.id.reply_custom_view, 6);
        viewIdMap.put(R.id.ivErrorIcon, 7);
        viewIdMap.put(R.id.text_view_message, 8);
        viewIdMap.put(R.id.cvViewDetails, 9);
        viewIdMap.put(R.id.ivDetails, 10);
        viewIdMap.put(R.id.tvDetails, 11);
        viewIdMap.put(R.id.guideline, 12);
        viewIdMap.put(R.id.textTime, 13);
        viewIdMap.put(R.id.iv_pin_message_indicator, 14);
        viewIdMap.put(R.id.message_status_view, 15);
        sViewsWithIds = viewIdMap;
    }

    public ChatRewardSentSuccessBubbleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChatRewardSentSuccessBubbleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. messageLayout comes from tagged slot 1
        // rather than from the id table, and R.id.message_status_view's slot 15 becomes
        // messageStatusView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.lannotix.chat.ui.custom.MessageStatusView) bindings[15]
            , (bindings[2] != null) ? com.lannotix.chat.databinding.ReactionCountViewBinding.bind((android.view.View) bindings[2]) : null
            , (com.lannotix.chat.ui.custom.ReplyCustomView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.lannotix.phoenix.components.TextView) bindings[8]
            , (com.lannotix.phoenix.components.TextView) bindings[11]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is already stored as messageLayout, so its tag is cleared through the field. Slot
        // 0 is cleared by the cast just above.
        this.messageLayout.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it later, then
        // invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings resets it.
                // Both writes and the read happen under the object's lock.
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
        // Returns true for every id without keeping the value, because nothing in executeBindings
        // reads one.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
