/*
 * Creates the selfie step binding and, besides its views, tracks one observable local field: the
 * current step LiveData. Ids map to slots 1 to 7 of an eight-slot array, and the stub at slot 3
 * becomes a proxy linked to this binding. Dirty bit 0x1 marks a current step change and 0x2 marks
 * invalidate-all. executeBindings clears both and runs the stub's binding once it is inflated.
 */
package com.lannotix.faces.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.databinding.ViewStubProxy;

import com.lannotix.faces.BR;
import com.lannotix.faces.R;

public class FragmentStepSelfieBindingImpl extends FragmentStepSelfieBinding {

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rv_steps, 2);
    sViewsWithIds.put(R.id.stubNoInternetUi, 3);
    sViewsWithIds.put(R.id.error_view, 4);
    sViewsWithIds.put(R.id.bottom_app_bar, 5);
    sViewsWithIds.put(R.id.label_skip, 6);
    sViewsWithIds.put(R.id.btn_take_selfie, 7);
  }

  public FragmentStepSelfieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private FragmentStepSelfieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1, which reserves field 0 for currentStep, the id that
    // onFieldChange switches on. Slot 7 holds btn_take_selfie, which is cast to ComposeView and
    // passed as composeView.
    super(bindingComponent, root, 1
        , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
        , (androidx.compose.ui.platform.ComposeView) bindings[7]
        , (com.lannotix.phoenix.pages.FacesErrorPageView) bindings[4]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , new ViewStubProxy((ViewStub) bindings[3])
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    this.stubNoInternetUi.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2, the invalidate-all bit, by assignment rather than OR, so a pending 0x1 is
        // replaced. For example, flags of 0x1 after a step change become 0x2, and the binding
        // still reports pending work.
        mDirtyFlags = 0x2L;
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
        // Only BR.currentStep is accepted; its value is cast and forwarded to setCurrentStep. A
        // value that is not a MutableLiveData throws ClassCastException. Any other id returns
        // false, telling the caller the variable was not handled.
        if (BR.currentStep == variableId) {
            setCurrentStep((androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.faces.CurrentStep>>) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setCurrentStep(androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.faces.CurrentStep>> CurrentStep) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeCurrentStep((androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.faces.CurrentStep>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCurrentStep(androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.faces.CurrentStep>> CurrentStep, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which lets the base
    // class schedule a rebind. Any narrower field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
        if (stubNoInternetUi.getBinding() != null) {
            executeBindingsOn(stubNoInternetUi.getBinding());
        }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): currentStep
      flag 1 (0x2L): null
    flag mapping end*/
}
