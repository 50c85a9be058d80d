/*
 * Concrete binding for the WebView layout. Five id-tagged views get slots 1 to 5 and the root
 * CoordinatorLayout gets slot 0, and the constructor passes them to the base class. Since nothing
 * is bound to data, executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.sso.R;

public class FragmentDeleteAccountTncBindingImpl extends FragmentDeleteAccountTncBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar, 2);
    // The WebView is found by R.id.webView, which is camel case unlike the other ids, so renaming
    // it in the layout must be mirrored here.
    sViewsWithIds.put(R.id.webView, 3);
    sViewsWithIds.put(R.id.bottom_app_bar, 4);
    sViewsWithIds.put(R.id.btn_agree, 5);
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentDeleteAccountTncBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five views in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private FragmentDeleteAccountTncBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are no observed local fields, so onFieldChange has nothing to handle and returns
    // false.
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomappbar.BottomAppBar) bindings[4]
        , (android.widget.Button) bindings[5]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.webkit.WebView) bindings[3]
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
        // Any non-zero flag, such as the 0x1 left by invalidateAll, counts as pending.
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
