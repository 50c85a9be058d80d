/*
 * Binds the game list layout, which includes the core module's no-connection layout as a child
 * binding. sIncludes tells mapBindings to put that child binding in slot 1. The constructor then
 * registers it with setContainedBinding, so invalidation, pending checks, execution and the
 * lifecycle owner all pass down to it. Local field 0 observes the child: a change there sets dirty
 * bit 0x1, while invalidateAll uses bit 0x2.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lannotix.core.databinding.LayoutNoConnectionBinding;

public class FragmentGameListBindingImpl extends FragmentGameListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: root 0, the include 1, toolbar 2, RecyclerView 3 and progress bar 4. The include
    // is registered under slot 0, the root, as its parent.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"layout_no_connection"},
      new int[] {1},
      new int[] {com.lannotix.core.R.layout.layout_no_connection});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.chat.R.id.toolbar, 2);
    sViewsWithIds.put(com.lannotix.chat.R.id.gamesRecyclerView, 3);
    sViewsWithIds.put(com.lannotix.chat.R.id.gameProgress, 4);
  }

  public FragmentGameListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentGameListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1, reserving field 0 for observing the included binding.
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.lannotix.core.databinding.LayoutNoConnectionBinding) bindings[1]
        , (com.lannotix.phoenix.widgets.ToolbarView) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Marks this binding as the child's container, so rebind requests from the child are routed
    // through this binding.
    setContainedBinding(this.noConnectionLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidates the child as well, so a full refresh also covers the included layout.
    noConnectionLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child counts as pending here even when this binding's own flag is clear.
    if (noConnectionLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included layout uses the same lifecycle owner.
    noConnectionLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNoConnectionLayout((com.lannotix.core.databinding.LayoutNoConnectionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNoConnectionLayout(LayoutNoConnectionBinding NoConnectionLayout, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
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
    // Runs the child's bindings after clearing the flags, so the included layout is updated in the
    // same pass.
    executeBindingsOn(noConnectionLayout);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
