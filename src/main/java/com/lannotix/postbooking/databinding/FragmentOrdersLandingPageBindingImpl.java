/*
 * Wraps the orders landing layout in a data binding that has no variables. The public constructor
 * collects the root coordinator and five child views into an array through the id-to-index table,
 * and the private constructor hands them to the superclass. dirtyFlags records whether a binding
 * pass is owed: invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, each under the instance lock.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotix.postbooking.R;

/**
 * Binds the data to the view.
 */
public class FragmentOrdersLandingPageBindingImpl extends FragmentOrdersLandingPageBinding {

  /**
   * Sparse array for the views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Values are slots in the bindings array, and slot 0 is left for the root, so five entries
    // give the array size of 6 passed below.
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
    sViewsWithIds.put(R.id.feedback, 5);
  }

  /**
   * Stores the state of the binding.
   */
  public long dirtyFlags = -1L;

  public FragmentOrdersLandingPageBindingImpl(DataBindingComponent bindingComponent, @NonNull View _root) {
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 6, null, sViewsWithIds));
  }

  private FragmentOrdersLandingPageBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    // The superclass takes these in a different order from the slots: the button in slot 5 comes
    // second and the toolbar in slot 2 comes fourth.
    super(bindingComponent, _root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]);
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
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
