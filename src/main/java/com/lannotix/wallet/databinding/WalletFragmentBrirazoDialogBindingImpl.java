/*
 * Concrete binding for the brirazo dialog. It has no variables and no observed fields, so its
 * rebind cycle only sets and clears a dirty flag. sViewsWithIds maps view IDs to slots of the
 * array that mapBindings fills from the inflated tree. The private constructor casts those slots
 * into the parent's fields, with slot 0 holding the root.
 */
package com.lannotix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.wallet.R;

public class WalletFragmentBrirazoDialogBindingImpl extends WalletFragmentBrirazoDialogBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 pair with the casts in the private constructor. Slot 0 is the root, which is
    // why mapBindings is asked for 7 slots.
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.ivBrirazo, 2);
    sViewsWithIds.put(R.id.tvHeader, 3);
    sViewsWithIds.put(R.id.tvDescription, 4);
    sViewsWithIds.put(R.id.tvTnC, 5);
    sViewsWithIds.put(R.id.btnGotIt, 6);
  }

  public WalletFragmentBrirazoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private WalletFragmentBrirazoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // The root's tag is cleared once mapBindings has used it, and setRootTag then records this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag, so invalidating sets it and the next executeBindings clears it.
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
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
