/*
 * Finds the fragment container in an inflated tree, tags the root with this binding, and tracks
 * pending work in one dirty-flag word. The constructor maps the views and then calls
 * invalidateAll, which sets the flags and requests a rebind. executeBindings later only resets the
 * flags to zero.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class ActivityBriraZoCheckoutBindingImpl extends ActivityBriraZoCheckoutBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The fragment container takes slot 1 of the bindings array, and slot 0 holds the root.
    sViewsWithIds.put(R.id.nav_host_fragment, 1);
  }

  /**
   * Starts with all bits set, so the binding reads as dirty until the constructor's invalidateAll
   * narrows the flags to 0x1.
   */
  public long mDirtyFlags = -1L;

  public ActivityBriraZoCheckoutBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has two slots: the root ConstraintLayout at 0 and the fragment container at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityBriraZoCheckoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later instead of running it during this call.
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
}
