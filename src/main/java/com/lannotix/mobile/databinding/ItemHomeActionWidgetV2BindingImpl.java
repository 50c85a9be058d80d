/*
 * Builds the home action widget binding from an inflated view tree. The id table guides
 * mapBindings into eleven slots, the views go to the parent constructor, and the card root's tag
 * is cleared before the binding becomes the root tag. No variables are bound, so the only state is
 * a dirty flag set by invalidateAll and cleared by executeBindings.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class ItemHomeActionWidgetV2BindingImpl extends ItemHomeActionWidgetV2Binding {

  /**
   * Each id maps to the array index its view is written to, from 1 to 10. Index 0 is the root
   * card, which has no entry.
   */
  public static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view1, 1);
    sViewsWithIds.put(R.id.guideline1, 2);
    sViewsWithIds.put(R.id.guideline2, 3);
    sViewsWithIds.put(R.id.guideline3, 4);
    sViewsWithIds.put(R.id.guideline4, 5);
    sViewsWithIds.put(R.id.burger_widget_icon, 6);
    sViewsWithIds.put(R.id.new_balance, 7);
    sViewsWithIds.put(R.id.balance, 8);
    sViewsWithIds.put(R.id.show, 9);
    sViewsWithIds.put(R.id.rv_action_widget, 10);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public ItemHomeActionWidgetV2BindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots are needed: the root at 0 plus ten ids numbered 1 to 10. The count must stay
    // one more than the highest slot in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ItemHomeActionWidgetV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Examples from the id table: balance is slot 8, new_balance is slot 7 and becomes newBalance,
    // show is slot 9, rv_action_widget is slot 10 and view1 is slot 1. The root card in slot 0
    // becomes burgerWidget.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Clears the root card's tag once it has been placed in its slot.
    this.burgerWidget.setTag(null);
    setRootTag(root);
    // Placed last so every field is assigned before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag goes from -1 at field init to 1 here, then to 0 after executeBindings.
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
      // Nothing is held for variables in this binding, so true is returned and the value is not
      // stored.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Because no view takes a bound value, this only marks the bindings as up to date.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

}
