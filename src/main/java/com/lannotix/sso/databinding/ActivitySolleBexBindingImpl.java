/*
 * Concrete binding for the same layout. A static id table places the fragment container at slot 1
 * and the root ConstraintLayout fills slot 0. The constructor untags the root, tags it for lookup
 * and schedules a rebind. With no variables, executeBindings only clears the dirty flag.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.sso.R;

public class ActivitySolleBexBindingImpl extends ActivitySolleBexBinding {

  /**
   * Maps R.id.fragment_container to slot 1; mapBindings uses this table to fill the array that the
   * private constructor casts.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 1);
  }
  /**
   * All 64 bits are set before construction. invalidateAll narrows the value to 0x1, and any
   * non-zero value makes hasPendingBindings true.
   */
  public  long mDirtyFlags_1 = 0xffffffffffffffffL;

  public ActivitySolleBexBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are scanned: 0 for the root and 1 for the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ActivitySolleBexBindingImpl(DataBindingComponent bindingComponent, View root,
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
        mDirtyFlags_1 = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags_1 != 0) {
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
      mDirtyFlags_1 = 0;
    }
  }
}
