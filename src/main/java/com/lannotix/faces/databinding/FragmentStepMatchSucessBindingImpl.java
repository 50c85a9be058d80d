/*
 * Builds the match-success binding from the inflated root. Eleven ids are mapped to slots 1 to 11,
 * mapBindings fills a twelve-slot array from the view tree, and the private constructor casts each
 * slot for the superclass. There are no variables, so the remaining methods only record and clear
 * a single invalidate bit.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.faces.R;

public class FragmentStepMatchSucessBindingImpl extends FragmentStepMatchSucessBinding {

  /**
   * Slot numbers follow the order in which ids are added here, not the superclass parameter order.
   * The constructor below reorders them; for example, barrier at slot 10 is passed first.
   */
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.scroll_view_content, 2);
    sViewsWithIds.put(R.id.photo_passport, 3);
    sViewsWithIds.put(R.id.iv_success, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_desc, 6);
    sViewsWithIds.put(R.id.compose_view, 7);
    sViewsWithIds.put(R.id.view, 8);
    sViewsWithIds.put(R.id.qr_block, 9);
    sViewsWithIds.put(R.id.barrier, 10);
    sViewsWithIds.put(R.id.barrier2, 11);
  }

  public FragmentStepMatchSucessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private FragmentStepMatchSucessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced: tv_desc was given slot 6 and tv_title slot 5. So bindings[6] fills the description
    // argument, and bindings[5] fills the title argument that becomes tvTitle.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (androidx.constraintlayout.widget.Barrier) bindings[11]
        , (androidx.compose.ui.platform.ComposeView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.lannotix.faces.ui.steps.views.PhotoPassportView) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.lannotix.phoenix.components.TextView) bindings[6]
        , (com.lannotix.phoenix.components.TextView) bindings[5]
        , (android.view.View) bindings[8]
        );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later. The call
    // to invalidateAll then triggers the first binding pass.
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
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
