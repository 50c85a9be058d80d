/*
 * Concrete binding for the image-with-caption layout that collects fourteen views into slots,
 * casts each to its field type and hands them to the abstract parent. The view in slot 2 is
 * wrapped as a ReactionCountViewBinding instead of being cast. executeBindings sets no view state
 * and only clears the dirty flag that invalidateAll raises.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;


public class ItemReceivedImageWithCaptionBindingImpl extends ItemReceivedImageWithCaptionBinding {

  /**
   * Id-to-slot map for slots 2 to 13; slots 0 and 1, the root and messageLayout, are collected
   * without an id entry.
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
    sViewsWithIds.put(com.lannotix.chat.R.id.card_view_message, 8);
    sViewsWithIds.put(com.lannotix.chat.R.id.image_preview, 9);
    sViewsWithIds.put(com.lannotix.chat.R.id.text_view_title, 10);
    sViewsWithIds.put(com.lannotix.chat.R.id.text_view_message, 11);
    sViewsWithIds.put(com.lannotix.chat.R.id.text_view_time, 12);
    sViewsWithIds.put(com.lannotix.chat.R.id.iv_pin_message_indicator, 13);
  }

  public ItemReceivedImageWithCaptionBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the slot count, one more than the highest slot (13) in the map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private ItemReceivedImageWithCaptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: cardViewMessage comes from
    // slot 8 and imagePreview from slot 9. A null slot 2 gives a null reactionView instead of a
    // failed bind.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[8]
        , (com.lannotix.chat.ui.custom.ImagePreview) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (bindings[2] != null) ? com.lannotix.chat.databinding.ReactionCountViewBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // The root and messageLayout tags are cleared only after their views have been taken from the
    // array.
    this.messageLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit; a fresh binding starts with all bits set until this runs in
        // the constructor.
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
