/*
 * Concrete binding for the splash layout, which has no variables. Construction maps the views into
 * a four-slot array, where slot 0 is the root and becomes rootLayout. It then wraps slots 2 and 3
 * in ViewStubProxy objects and links both proxies back to this binding. The only binding work left
 * is forwarding executeBindings to whichever stub layout has already been inflated.
 */
package com.lannotix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;


public class FragmentSplashBindingImpl extends FragmentSplashBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.core.R.id.animation_view, 1);
    sViewsWithIds.put(com.lannotix.core.R.id.stubNoInternetUi, 2);
    sViewsWithIds.put(com.lannotix.core.R.id.stubSomethingWentWrong, 3);
  }

  public FragmentSplashBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
  }

  private FragmentSplashBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (com.airbnb.lottie.LottieAnimationView) _bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) _bindings[2])
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) _bindings[3])
        );
    this.rootLayout.setTag(null);
    // Both proxies are linked here in the constructor, before either stub can be inflated.
    this.stubNoInternetUi.setContainingBinding(this);

    this.stubSomethingWentWrong.setContainingBinding(this);

    setRootTag(_root);
    // Sets the dirty flag and requests a rebind, so a first executeBindings pass runs even though
    // nothing has changed.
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
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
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
    // only stubs that have already been inflated are bound
    if (stubNoInternetUi.getBinding() != null) {
      // Runs the inflated child's pending bindings as part of this binding's own pass.
      executeBindingsOn(stubNoInternetUi.getBinding());
    }
    if (stubSomethingWentWrong.getBinding() != null) {
      executeBindingsOn(stubSomethingWentWrong.getBinding());
    }
  }

  /**
   * Nonzero while a rebind is pending; the constructor's invalidateAll sets it to 0x1 and
   * executeBindings clears it to 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
