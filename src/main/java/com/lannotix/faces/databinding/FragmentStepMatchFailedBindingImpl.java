/*
 * Creates the match-failed binding by mapping the single error_view id to slot 1 of a two-slot
 * array, with the root layout in slot 0, and passing the cast view to the superclass. There are no
 * variables or observable fields, so all binding work is setting and clearing one dirty bit.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.faces.R;

public class FragmentStepMatchFailedBindingImpl extends FragmentStepMatchFailedBinding {

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.error_view, 1);
  }

  public FragmentStepMatchFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private FragmentStepMatchFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lannotix.phoenix.pages.FacesErrorPageView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets bit 0x1, the invalidate-everything bit in the flag mapping below, and asks the base class
   * to schedule a rebind. hasPendingBindings then reports true until executeBindings sets the
   * flags to zero.
   */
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
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
