/*
 * Wires the hero banner layout to its binding. mapBindings fills six slots from the id table, and
 * the guidelines, indicator and pager go to the parent constructor. The root constraint layout's
 * tag is then cleared. With no variables or observed fields, executeBindings only resets the dirty
 * flag that invalidateAll sets.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class ItemHeroBannerBindingImpl extends ItemHeroBannerBinding {

  /**
   * Ids map to slots 1 to 5. Slot 0 is the root constraint layout, which has no entry here.
   */
  public static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline2, 1);
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.guideline1, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
    sViewsWithIds.put(R.id.indicator, 5);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public ItemHeroBannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are needed: the root plus five ids. The count must exceed the highest slot number,
    // which is 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ItemHeroBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The guideline order differs from the table: guideline (slot 2) is passed first, guideline1
    // (slot 3) second and guideline2 (slot 1) third. The indicator is slot 5 and the pager slot 4.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator) bindings[5]
        , (com.asksira.loopingviewpager.LoopingViewPager) bindings[4]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // With the root's tag cleared, the binding itself is attached to the root view so it can later
    // be looked up from that view.
    setRootTag(root);
    // Leaves a rebind pending as soon as construction finishes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 before requestRebind means hasPendingBindings already reports true while the
        // rebind waits.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // This layout has no variables to hold, so every id is answered with true and the value is
      // dropped.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to 0 is all a rebind does here, since no views get values from expressions.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so false is always returned.
    return false;
  }

}
