/*
 * Builds the intro screen binding from an inflated root view. A static table maps eleven view ids
 * to slots, and the public constructor walks the view tree into a twelve-slot array. The private
 * constructor then casts each slot to its view type for the superclass. No variables are bound
 * here, so the dirty-flag methods only track whether an invalidation is pending, and
 * executeBindings simply clears it.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.faces.R;

public class FragmentIntroSecondBindingImpl extends FragmentIntroSecondBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so ids run from 1
   * to 11 and the array size passed to mapBindings is 12.
   */
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.collapsing_toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_background, 2);
    sViewsWithIds.put(R.id.iv_mobile, 3);
    sViewsWithIds.put(R.id.ripple_view, 4);
    sViewsWithIds.put(R.id.top_corners, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_desc, 8);
    sViewsWithIds.put(R.id.rv_requirement, 9);
    sViewsWithIds.put(R.id.bottom_app_bar, 10);
    sViewsWithIds.put(R.id.compose_view, 11);
  }

  public FragmentIntroSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private FragmentIntroSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot that the id table assigned: ripple_view was put at 4, so
    // bindings[4] becomes the FrameLayout rippleView. The local field count is 0 because no
    // observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomappbar.BottomAppBar) bindings[10]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[11]
        , (com.lannotix.faces.ui.intro.views.MobilePersonBackground) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[5]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[8]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[7]
        );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with the single invalidate bit and
    // schedules the first binding pass.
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
