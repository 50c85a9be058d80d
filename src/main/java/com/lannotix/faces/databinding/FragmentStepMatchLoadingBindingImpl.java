/*
 * Turns the inflated loading layout into a binding by mapping five ids to slots 1 to 5 of a
 * six-slot array. The two ViewStub slots are wrapped in ViewStubProxy objects, which are linked
 * back to this binding. Executing bindings clears the dirty flags, then runs the pending bindings
 * of any stub layouts already inflated.
 */
package com.lannotix.faces.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.databinding.ViewStubProxy;

import com.lannotix.faces.R;

public class FragmentStepMatchLoadingBindingImpl extends FragmentStepMatchLoadingBinding {

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.step_match_loading_content, 2);
    sViewsWithIds.put(R.id.photo_passport, 3);
    sViewsWithIds.put(R.id.stubNoInternetUi, 4);
    sViewsWithIds.put(R.id.stubSomethingWentWrong, 5);
  }

  public FragmentStepMatchLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private FragmentStepMatchLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4 and 5 hold raw ViewStub instances, so they are wrapped rather than cast. Each proxy
    // tracks the view and binding that replace its stub once it is inflated.
    super(bindingComponent, root, 0
        , (com.lannotix.faces.ui.steps.views.PhotoPassportView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , new ViewStubProxy((ViewStub) bindings[4])
        , new ViewStubProxy((ViewStub) bindings[5])
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    // Links each proxy to this binding so that a layout inflated from the stub is tied to this
    // parent. This must run after super has stored the proxies in the fields.
    this.stubNoInternetUi.setContainingBinding(this);
    this.stubSomethingWentWrong.setContainingBinding(this);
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
        // A stub that has not been inflated has no binding, so the null check skips it. Once a
        // stub is inflated, its binding is executed as part of this pass.
        if (stubNoInternetUi.getBinding() != null) {
            executeBindingsOn(stubNoInternetUi.getBinding());
        }
        if (stubSomethingWentWrong.getBinding() != null) {
            executeBindingsOn(stubSomethingWentWrong.getBinding());
        }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
