/*
 * Binds a layout that contains an included layout's binding and a ViewStub, and passes
 * invalidation, pending checks, the lifecycle owner and execution on to those children.
 * Construction maps ten slots, wraps the stub and links both children to this binding as their
 * container, then marks everything dirty. A change reported by the included binding sets dirty bit
 * 0 and triggers a rebind. executeBindings clears the flags, then runs the included binding and,
 * once the stub has inflated, the stub's binding.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.lannotix.mobile.R;

public class FragmentCreditAccountBindingImpl extends FragmentCreditAccountBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The table is sized to the ten binding slots. Index 1 names the view that contains the
    // include, and the include's binding is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
        new String[] {"no_transaction_layout"},
        new int[] {2},
        new int[] {com.lannotix.bigrewards.zenlaLinHistory.R.layout.no_transaction_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.refresh, 4);
    sViewsWithIds.put(R.id.heading_layout, 5);
    sViewsWithIds.put(R.id.tv_heading, 6);
    sViewsWithIds.put(R.id.tv_credit_balance, 7);
    sViewsWithIds.put(R.id.recyclerView2, 8);
    sViewsWithIds.put(R.id.layout_something_went_wrong, 9);
  }

  public long mDirtyFlags = -1L;

  public FragmentCreditAccountBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the root, slot 1 holds the include's parent, slot 2 the included binding, and
    // slots 3 to 9 come from the id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentCreditAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 matches onFieldChange, where id 0 stands for the included binding. Slot
    // 2 is cast to a binding, not a view, and slot 9, a ViewStub, is wrapped in a ViewStubProxy.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , new ViewStubProxy((ViewStub) bindings[9])
        , (com.lannotix.bigrewards.zenlaLinHistory.databinding.NoTransactionLayoutBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    // Gives the stub proxy this binding as its container, which the proxy uses when the stub is
    // inflated.
    this.errorStub.setContainingBinding(this);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Makes this binding the container of the included binding, so the child's rebind requests go
    // through this binding.
    setContainedBinding(this.noTransactionBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child as well, so a full refresh also rebinds the included layout.
    noTransactionBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the included binding also counts as pending here.
    if (noTransactionBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the included layout observes with this binding's lifecycle.
    noTransactionBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNoTransactionBinding((com.lannotix.bigrewards.zenlaLinHistory.databinding.NoTransactionLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNoTransactionBinding(com.lannotix.bigrewards.zenlaLinHistory.databinding.NoTransactionLayoutBinding NoTransactionBinding, int fieldId) {
    switch (fieldId) {
      // field id 0 means the whole included binding changed
      case 0: {
        synchronized(this) {
            // The OR keeps any bit that is already set. Flags 0x2 become 0x3 and flags 0 become
            // 0x1, so hasPendingBindings returns true either way.
            mDirtyFlags |= 0x1L;
        }
        // Returning true makes ViewDataBinding request a rebind.
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Because the flags are cleared before the children run, bits set by a change during their
      // execution survive for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(noTransactionBinding);
    // getBinding stays null until the stub inflates, so this step is skipped before then.
    if (errorStub.getBinding() != null) {
      executeBindingsOn(errorStub.getBinding());
    }
  }
  /* flag mapping
      flag 0 (0x1L): noTransactionBinding
      flag 1 (0x2L): null
    flag mapping end*/
}
