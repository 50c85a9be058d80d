/*
 * Concrete binding for the chat terms dialog that maps the inflated view tree into an array and
 * hands the slots to the abstract parent. The layout binds no variables or observables. The
 * dirty-flag methods therefore only track whether a rebind is pending, and executeBindings just
 * clears that flag. Construction ends with invalidateAll, which sets the flag and asks the
 * framework to schedule a rebind.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class FragmentDialogChatTncBindingImpl extends FragmentDialogChatTncBinding {

  /**
   * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so ids start
   * at 1, and the highest slot, 6, is why mapBindings is asked for 7 slots.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.chat.R.id.card, 1);
    sViewsWithIds.put(com.lannotix.chat.R.id.ivPlaceholder, 2);
    sViewsWithIds.put(com.lannotix.chat.R.id.tvHeader, 3);
    sViewsWithIds.put(com.lannotix.chat.R.id.tvDescription, 4);
    sViewsWithIds.put(com.lannotix.chat.R.id.text_view_terms, 5);
    sViewsWithIds.put(com.lannotix.chat.R.id.btnGotIt, 6);
  }

  public FragmentDialogChatTncBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private FragmentDialogChatTncBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing in this layout is observed. Slot 5 is the terms
    // text view and slot 6 the got-it button.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Empties the root's plain view tag after mapping; setRootTag then records this binding on the
    // root so it can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x1, the only bit
      // this layout uses, marking a full rebind as pending.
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
    // Returns true for every variable id and stores nothing, since the layout declares no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view is updated here; clearing the flag under the same lock makes hasPendingBindings
    // report false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
