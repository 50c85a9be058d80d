/*
 * Concrete binding for the web view screen layout, which has no variables. Construction fills a
 * seven-slot array from the id table, casts each slot to its view type for the parent constructor,
 * and wraps the no-internet ViewStub in a ViewStubProxy linked back to this binding. After that,
 * each executeBindings pass clears the dirty flag. Once the stub has been inflated, the pass also
 * forwards to the stub's layout.
 */
package com.lannotix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow this table, not the constructor's argument order. com.lannotix.core.R.id.loading maps to
    // 5, and _bindings[5] is passed first, as the LottieAnimationView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.core.R.id.toolbar, 1);
    sViewsWithIds.put(com.lannotix.core.R.id.swipe_refresh_layout, 2);
    sViewsWithIds.put(com.lannotix.core.R.id.webViewContainer, 3);
    sViewsWithIds.put(com.lannotix.core.R.id.loadingBackground, 4);
    sViewsWithIds.put(com.lannotix.core.R.id.loading, 5);
    sViewsWithIds.put(com.lannotix.core.R.id.stubNoInternetUi, 6);
  }

  public FragmentWebviewBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Seven slots: the root at 0 plus the six ids in the table.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, null, sViewsWithIds));
  }

  private FragmentWebviewBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Arguments follow the parent constructor's parameters: loading animation, loading background,
    // stub, swipe layout, toolbar, web view container, and last the root.
    super(_bindingComponent, _root, 0
        , (com.airbnb.lottie.LottieAnimationView) _bindings[5]
        , (android.widget.FrameLayout) _bindings[4]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) _bindings[6])
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) _bindings[2]
        , (com.lannotix.phoenix.widgets.ToolbarView) _bindings[1]
        , (android.widget.FrameLayout) _bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0]
        );
    ((ConstraintLayout) _bindings[0]).setTag(null);
    // Ties the proxy to this binding before the stub can be inflated.
    this.stubNoInternetUi.setContainingBinding(this);

    setRootTag(_root);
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
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
        }
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // only bound once the stub has been inflated
    if (stubNoInternetUi.getBinding() != null) {
      // Runs the inflated no-internet layout's bindings as part of this pass.
      executeBindingsOn(stubNoInternetUi.getBinding());
    }
  }

  /**
   * The constructor's invalidateAll replaces the all-ones start value with 0x1; executeBindings
   * resets it to 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
