/*
 * Concrete binding for the no-result layout, which has no variables: construction maps two slots,
 * the ConstraintLayout root and the no_result text view, and each binding pass just clears the
 * dirty flag.
 */
package com.lannotix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


public class ItemNoResultBindingImpl extends ItemNoResultBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.core.R.id.no_result, 1);
  }

  public ItemNoResultBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Two slots: 0 for the root and 1 for the one id in the table.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
  }

  private ItemNoResultBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (android.widget.TextView) _bindings[1]
        );
    ((ConstraintLayout) _bindings[0]).setTag(null);
    setRootTag(_root);
    // Marks the binding dirty and requests a rebind; the pass that follows clears the flag without
    // touching the text view.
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

  /**
   * Nonzero means a rebind is pending; starts at all ones and becomes 0x1 in the constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
