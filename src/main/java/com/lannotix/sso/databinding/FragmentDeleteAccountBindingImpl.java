/*
 * Concrete delete-account binding for a layout with no variables or expressions. A static table
 * assigns eight ids to slots 1 to 8, and mapBindings fills a nine-slot array with the root
 * CoordinatorLayout at slot 0. The constructor hands those slots to the base class. The dirty flag
 * only records whether invalidateAll has run since the last executeBindings, which simply clears
 * it.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.sso.R;

public class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding {

  /**
   * These numbers are indices into the array that the private constructor casts. tv_title is 5 and
   * tv_message is 6, and the constructor passes 6 before 5 to match the base parameter order.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.iv_icon, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_message, 6);
    sViewsWithIds.put(R.id.bottom_app_bar, 7);
    sViewsWithIds.put(R.id.btn_delete_account, 8);
  }
  /**
   * All bits start set; the invalidateAll call in the constructor replaces this with 0x1.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentDeleteAccountBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private FragmentDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomappbar.BottomAppBar) bindings[7]
        , (android.widget.Button) bindings[8]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Scheduling a rebind right away keeps hasPendingBindings true until the first
    // executeBindings.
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
