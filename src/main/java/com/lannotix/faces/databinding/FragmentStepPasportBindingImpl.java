/*
 * Builds the passport step binding. Seven ids are mapped to slots 1 to 7, the view tree fills an
 * eight-slot array, and the ViewStub in slot 4 is wrapped in a proxy for the no-internet layout.
 * Each binding pass clears the dirty bit and, if that stub has been inflated, also runs its nested
 * binding.
 */
package com.lannotix.faces.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.databinding.ViewStubProxy;

import com.lannotix.faces.R;

public class FragmentStepPasportBindingImpl extends FragmentStepPasportBinding {

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.infoBanner, 2);
    sViewsWithIds.put(R.id.rv_steps, 3);
    sViewsWithIds.put(R.id.stubNoInternetUi, 4);
    sViewsWithIds.put(R.id.bottom_app_bar, 5);
    sViewsWithIds.put(R.id.label_skip, 6);
    sViewsWithIds.put(R.id.compose_view, 7);
  }

  public FragmentStepPasportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private FragmentStepPasportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, which differs from slot order: bottom_app_bar in slot
    // 5 is passed first, and toolbar in slot 1 is passed last.
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
        , (androidx.compose.ui.platform.ComposeView) bindings[7]
        , (com.lannotix.phoenix.components.NotificationView) bindings[2]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , new ViewStubProxy((ViewStub) bindings[4])
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    // Runs after super so that the proxy field is already set. It ties any layout later inflated
    // from the stub to this binding.
    this.stubNoInternetUi.setContainingBinding(this);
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

  /**
   * Accepts every id and reports it as set without storing the value, because there is no variable
   * field to hold it.
   */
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
        if (stubNoInternetUi.getBinding() != null) {
            executeBindingsOn(stubNoInternetUi.getBinding());
        }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
