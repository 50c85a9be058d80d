/*
 * Concrete binding for the address book activity. The public constructor maps the layout's one
 * view into an array, and the private constructor casts that view, tags the root and marks
 * everything dirty. Because the layout has no variables or expressions, executeBindings only
 * clears the flag that invalidateAll sets.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityAddressBookBindingImpl extends ActivityAddressBookBinding {

  /**
   * All bits start set, so the binding counts as pending from the moment it is created.
   */
  public long mDirtyFlags = -1L;

  public ActivityAddressBookBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans one slot with no includes and no id table, so the container lands at index
    // 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ActivityAddressBookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
}
