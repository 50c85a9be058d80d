/*
 * Binds a layout whose only view, a ComposeView, is also the root, so no id table is needed.
 * mapBindings gets a one-slot array and a null id map, and slot 0 becomes composeView. The dirty
 * flag follows the same set, check and clear cycle as the other bindings, each step guarded by the
 * instance lock.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the data to the view.
 */
public class FragmentVisaScannerBindingImpl extends FragmentVisaScannerBinding {

  /**
   * Stores the state of the binding.
   */
  public long dirtyFlags = -1L;

  public FragmentVisaScannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View _root) {
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 1, null, null));
  }

  private FragmentVisaScannerBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    super(bindingComponent, _root, 0, (androidx.compose.ui.platform.ComposeView) bindings[0]);
    composeView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value means a pass is owed, and 1 is the only flag this binding uses.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
      dirtyFlags = 0L;
    }
  }
}
