/*
 * Concrete binding for item_received_message that gathers thirteen views into slots, casts each to
 * its parent's parameter type, and wraps slot 2 as a ReactionCountViewBinding. It stores no
 * variables or observed fields: executeBindings writes nothing to the views and only clears the
 * dirty flag that invalidateAll sets.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class ItemReceivedMessageBindingImpl extends ItemReceivedMessageBinding {

  /**
   * Slots 2 to 12 are found by id; slot 0 (the root) and slot 1 (messageLayout) have no entry
   * here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.chat.R.id.reaction_view, 2);
    sViewsWithIds.put(com.lannotix.chat.R.id.text_view_date, 3);
    sViewsWithIds.put(com.lannotix.chat.R.id.image_view_user, 4);
    sViewsWithIds.put(com.lannotix.chat.R.id.last_message_tail, 5);
    sViewsWithIds.put(com.lannotix.chat.R.id.message_root, 6);
    sViewsWithIds.put(com.lannotix.chat.R.id.text_view_user_name, 7);
    sViewsWithIds.put(com.lannotix.chat.R.id.reply_custom_view, 8);
    sViewsWithIds.put(com.lannotix.chat.R.id.text_view_message, 9);
    sViewsWithIds.put(com.lannotix.chat.R.id.end_guideline, 10);
    sViewsWithIds.put(com.lannotix.chat.R.id.text_view_time, 11);
    sViewsWithIds.put(com.lannotix.chat.R.id.iv_pin_message_indicator, 12);
  }

  public ItemReceivedMessageBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the slot count, covering indices 0 to 12, where 12 is the largest value in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ItemReceivedMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 10, the end guideline, is passed first to match the parent's parameter order; the
    // parent does not keep it.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (bindings[2] != null) ? com.lannotix.chat.databinding.ReactionCountViewBinding.bind((android.view.View) bindings[2]) : null
        , (com.lannotix.chat.ui.custom.ReplyCustomView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Tags on the root and messageLayout are cleared once the slots are filled, before setRootTag
    // and the first invalidation.
    this.messageLayout.setTag(null);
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
  public long mDirtyFlags = 0xffffffffffffffffL;
}
