/*
 * Concrete binding for the intro screen layout, with no variables or expressions. The constructor
 * maps nineteen ids into an array, casts each entry to its view type and passes them to the parent
 * in alphabetical-id order, then tags the root and marks the binding dirty. executeBindings only
 * clears mDirtyFlags, under the same lock that invalidateAll and hasPendingBindings use.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.faces.R;

public class FragmentIntroFirstBindingImpl extends FragmentIntroFirstBinding {

  /**
   * Ids take indices 1 to 19 in the order listed here. For example, iv_mobile is 7 and becomes
   * mobilePerson, and compose_view is 19.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar, 2);
    sViewsWithIds.put(R.id.nestedScrollView, 3);
    sViewsWithIds.put(R.id.intro_first_content, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.desc, 6);
    sViewsWithIds.put(R.id.iv_mobile, 7);
    sViewsWithIds.put(R.id.line, 8);
    sViewsWithIds.put(R.id.tv_1, 9);
    sViewsWithIds.put(R.id.tv_snap, 10);
    sViewsWithIds.put(R.id.tv_2, 11);
    sViewsWithIds.put(R.id.tv_scan, 12);
    sViewsWithIds.put(R.id.tv_3, 13);
    sViewsWithIds.put(R.id.tv_verify, 14);
    sViewsWithIds.put(R.id.iv_security, 15);
    sViewsWithIds.put(R.id.tv_privacy, 16);
    sViewsWithIds.put(R.id.bottom_app_bar, 17);
    sViewsWithIds.put(R.id.label_skip, 18);
    sViewsWithIds.put(R.id.compose_view, 19);
  }

  public FragmentIntroFirstBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 slots hold the root at index 0 plus the nineteen mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }
  private FragmentIntroFirstBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are ordered by layout id, not by index. For example, bottomAppBar is bindings[17]
    // and comes first, while tvVerify is bindings[14] and comes last. Changing an index or a cast
    // breaks the field it feeds.
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomappbar.BottomAppBar) bindings[17]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[19]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.lannotix.faces.ui.intro.views.MobilePerson) bindings[7]
        , (android.widget.ImageView) bindings[15]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[18]
        , (android.view.View) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[9]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[11]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[12]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[10]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[14]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Tags the root so the binding can be found from that view later.
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1L and requests a rebind, which only clears the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only dirty bit, because nothing here is bound.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings pass.
        return mDirtyFlags != 0;
    }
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

  /**
   * Every bit starts set, so hasPendingBindings is true even before the constructor body runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
