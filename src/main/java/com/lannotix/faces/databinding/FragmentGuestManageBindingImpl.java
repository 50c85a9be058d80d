/*
 * Concrete binding for a layout with a toolbar and a list, with no variables. The constructor maps
 * the two views by id, casts them into the parent's fields, tags the root and schedules a rebind.
 * executeBindings has nothing to bind, so it only clears mDirtyFlags. That flag is read and
 * written under the instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.faces.R;

public class FragmentGuestManageBindingImpl extends FragmentGuestManageBinding {

  /**
   * manage_guests_rv is index 2 and is passed first to the parent; toolbar is index 1 and is
   * passed second.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.manage_guests_rv, 2);
  }

  public FragmentGuestManageBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots hold the root at 0 and the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private FragmentGuestManageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.lannotix.phoenix.widgets.ToolbarView) bindings[1]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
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
        return mDirtyFlags != 0;
    }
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

  /**
   * All bits start set; the constructor's invalidateAll leaves 0x1L until the first
   * executeBindings clears it.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
