/*
 * Wires the game consent layout: mapBindings fills three slots (root, toolbar, consent page), and
 * the private constructor hands the two children to the parent in its own order, page first. As
 * there are no variables, the methods only keep the pending flag. invalidateAll sets that flag to
 * 0x1 and executeBindings clears it.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class FragmentGameConsentPageBindingImpl extends FragmentGameConsentPageBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The toolbar goes to slot 1 and gameConsentPage to slot 2, because the root takes slot 0.
    sViewsWithIds.put(com.lannotix.chat.R.id.toolbar, 1);
    sViewsWithIds.put(com.lannotix.chat.R.id.gameConsentPage, 2);
  }

  public FragmentGameConsentPageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private FragmentGameConsentPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lannotix.phoenix.pages.PermissionPageView) bindings[2]
        , (com.lannotix.phoenix.widgets.ToolbarView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
    // No variables exist in this layout, so the id is not checked and the value is dropped.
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
