/*
 * Turns an inflated hero banner view into its binding. mapBindings places seven views by id, six
 * of them are handed to the parent, and the root constraint layout has its tag cleared. The only
 * state is a dirty flag: invalidateAll sets it at the end of construction and executeBindings
 * clears it.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class ItemHeroBannerViewBindingImpl extends ItemHeroBannerViewBinding {

  /**
   * Slots 1 to 6 come from this table. Slot 0 holds the root, which is not listed.
   */
  public static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 1);
    sViewsWithIds.put(R.id.guideline1, 2);
    sViewsWithIds.put(R.id.guideline2, 3);
    sViewsWithIds.put(R.id.bannerImage, 4);
    sViewsWithIds.put(R.id.textViewTitle, 5);
    sViewsWithIds.put(R.id.textViewDesc, 6);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public ItemHeroBannerViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are needed: the root plus six ids. The count has to stay above the highest slot,
    // 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ItemHeroBannerViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers come from the id table: bannerImage is 4, the guidelines 1 to 3, textViewTitle
    // 5 and textViewDesc 6. textViewDesc is passed before textViewTitle to match the parent's
    // parameter order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Follows the clearing of the root's tag and attaches this binding to the root view.
    setRootTag(root);
    // Construction ends with a rebind pending, so hasPendingBindings is true until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks all bindings dirty before requestRebind, so the scheduled pass sees the pending
        // state.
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
      // No variables exist in this binding, so the value is not kept and true is returned for any
      // id.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, resetting the flag to 0 completes the rebind.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False for every change, since no fields were registered for observation.
    return false;
  }

}
