/*
 * Concrete binding for activity_scanner, which has no variables; it only tracks a dirty flag so
 * the data-binding framework knows whether a rebind is pending.
 */
package com.lannotix.scanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ActivityScannerBindingImpl extends ActivityScannerBinding {

  /**
   * Starts at -1, with every bit set, is replaced by 1 in the constructor's invalidateAll, and
   * executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;

  public ActivityScannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is mapped, with no includes and no id table, so bindings[0] holds the view passed
    // on as fragmentContainer.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private ActivityScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[0]
        );
    // The layout tag is cleared once the view is captured, and setRootTag then links this binding
    // to the root.
    this.fragmentContainer.setTag(null);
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
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
