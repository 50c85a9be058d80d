/*
 * Concrete binding for a one-view layout whose root is the ComposeView itself. With a count of 1
 * and no id table, mapBindings yields just the root in slot 0, which is passed up as composeView.
 * The layout has no variables, so executeBindings only clears the dirty flag.
 */
package com.lannotix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public class FragmentThemedBindingImpl extends FragmentThemedBinding {
  public FragmentThemedBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    super(_bindingComponent, _root, 0
        , (ComposeView) mapBindings(_bindingComponent, _root, 1, null, null)[0]
        );
    // The root is composeView, so this clears the root's layout tag before setRootTag stores the
    // binding on it.
    this.composeView.setTag(null);
    setRootTag(_root);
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
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
        }
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
