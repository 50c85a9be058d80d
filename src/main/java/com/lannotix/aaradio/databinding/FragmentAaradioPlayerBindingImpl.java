/*
 * Concrete binding for the player fragment, with no data variables. The constructor maps the
 * root's views into a four-slot array, wraps the two included roots with their own bind methods
 * and marks itself dirty. executeBindings only clears the dirty flag.
 */
package com.lannotix.aaradio.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public class FragmentAaradioPlayerBindingImpl extends FragmentAaradioPlayerBinding {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 of the mapped array is the root, and these ids fill slots 1 to 3, which the private
    // constructor reads back by index.
    sViewsWithIds.put(com.lannotix.aaradio.R.id.custom_loader_ui, 1);
    sViewsWithIds.put(com.lannotix.aaradio.R.id.player_ui, 2);
    sViewsWithIds.put(com.lannotix.aaradio.R.id.toolbar, 3);
  }

  // Non-zero while a rebind is pending.
  public long mDirtyFlags = -1L;

  public FragmentAaradioPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FragmentAaradioPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // An included view that is absent leaves its field null. An included view that is present
    // still throws if its own required children are missing.
    super(bindingComponent, root, 0
        , bindings[1] != null ? CustomLoaderUiBinding.bind((View) bindings[1]) : null
        , bindings[2] != null ? PlayerUiBinding.bind((View) bindings[2]) : null
        , (Toolbar) bindings[3]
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
