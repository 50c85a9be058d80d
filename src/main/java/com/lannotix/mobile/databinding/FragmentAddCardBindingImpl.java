/*
 * Resolves nine ids plus the root into a ten-slot array and hands the slots to the base
 * constructor in its parameter order. It then clears the root's plain tag and records this binding
 * on the root. No observable fields are registered, so onFieldChange has nothing to handle, and
 * executeBindings only resets the dirty flags that invalidateAll sets.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;
import com.lannotix.model.CreditCardListViewModel;

public class FragmentAddCardBindingImpl extends FragmentAddCardBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.notification_message, 2);
    sViewsWithIds.put(R.id.add_card_error, 3);
    sViewsWithIds.put(R.id.warning_icon, 4);
    sViewsWithIds.put(R.id.error_msg, 5);
    sViewsWithIds.put(R.id.add_card_success, 6);
    sViewsWithIds.put(R.id.img_warning_icon, 7);
    sViewsWithIds.put(R.id.txt_error_msg, 8);
    sViewsWithIds.put(R.id.rvSavedCards, 9);
  }

  public long mDirtyFlags = -1L;

  public FragmentAddCardBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has ten slots: 0 for the root and 1 to 9 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentAddCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not in id order. For example,
    // cardLayout gets slot 3 (add_card_error), errorCard gets slot 2 (notification_message),
    // errorMessage gets slot 5 (error_msg), and refreshLayout gets slot 0, the root
    // SwipeRefreshLayout.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (com.lannotix.phoenix.widgets.ToolbarView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // For this binding the full-invalidate value is 0x2 rather than 0x1. hasPendingBindings
        // only checks for a nonzero value, so either value reads as pending.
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
      return variableSet;
  }

  public void setViewModel(CreditCardListViewModel ViewModel) {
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
}
