/*
 * Concrete binding for activity_faces_main, a layout with no variables or expressions. The
 * constructor collects the layout's views into an array at the indices in sViewsWithIds, hands
 * them to the abstract parent, and marks the binding dirty. executeBindings then only clears the
 * flag. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.faces.R;

public class ActivityFacesMainBindingImpl extends ActivityFacesMainBinding {

  /**
   * Index 0 of the bindings array is always the root, so these two ids take 1 and 2 and
   * mapBindings is asked for 3 slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_host_fragment, 1);
    sViewsWithIds.put(R.id.feedback, 2);
  }

  public ActivityFacesMainBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityFacesMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the single rebind-everything bit, because no variable bits exist for this
        // layout.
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
   * Starts with every bit set so the binding reads as pending until the constructor's
   * invalidateAll narrows it to 0x1L.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
