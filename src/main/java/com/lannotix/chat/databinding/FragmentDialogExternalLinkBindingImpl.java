/*
 * Concrete binding for the external-link dialog. The static id table tells mapBindings where each
 * view lands in a six-slot array, and the private constructor casts those slots into the parent's
 * fields. With no variables or observed fields, setVariable, onFieldChange and executeBindings do
 * no view work. mDirtyFlags, guarded by this object's lock, only records whether a rebind is
 * pending.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class FragmentDialogExternalLinkBindingImpl extends FragmentDialogExternalLinkBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root layout and the five child ids take slots 1 to 5, which is why mapBindings
    // is asked for 6 slots.
    sViewsWithIds.put(com.lannotix.chat.R.id.card, 1);
    sViewsWithIds.put(com.lannotix.chat.R.id.textViewTitle, 2);
    sViewsWithIds.put(com.lannotix.chat.R.id.textViewDesc, 3);
    sViewsWithIds.put(com.lannotix.chat.R.id.btn_continue, 4);
    sViewsWithIds.put(com.lannotix.chat.R.id.btn_stay, 5);
  }

  public FragmentDialogExternalLinkBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private FragmentDialogExternalLinkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: btn_continue is slot 4 and
    // btn_stay slot 5, and the description (slot 3) is passed before the title (slot 2).
    super(bindingComponent, root, 0
        , (com.lannotix.layout.FontableButton) bindings[4]
        , (com.lannotix.layout.FontableButton) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the pending bit and requests a rebind, so the binding reports pending work until the
    // first executeBindings.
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
    // Declines every notification because the binding registers no observables (local field count
    // 0).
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
