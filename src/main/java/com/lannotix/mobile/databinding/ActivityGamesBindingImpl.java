/*
 * Finds the WebView by id in an inflated tree, stores it through the base constructor, and records
 * this binding on the root. The dirty flags start fully set and become 0x1 after the constructor's
 * invalidateAll. They drop to zero when executeBindings runs, and only then does
 * hasPendingBindings turn false.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class ActivityGamesBindingImpl extends ActivityGamesBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // gameWebView lands in slot 1, and the root takes slot 0.
    sViewsWithIds.put(R.id.gameWebView, 1);
  }

  public long mDirtyFlags = -1L;

  public ActivityGamesBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 2 must equal the highest slot in the id table plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityGamesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Right after construction the binding is marked dirty and a rebind has already been
    // requested.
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
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
