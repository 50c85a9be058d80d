/*
 * Binds the orders page layout, whose root is a swipe-refresh container, to a binding object that
 * holds no variables and only exposes its views. The public constructor maps three tagged children
 * into slots 1 to 3 and the root into slot 0 of a four-slot array. The private constructor casts
 * them into the superclass order: list, shimmer, scroll view, root. dirtyFlags starts at -1,
 * becomes 1 on invalidateAll and 0 once executeBindings runs, so hasPendingBindings stays true
 * until the first pass.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotix.postbooking.R;

/**
 * Binds the data to the view.
 */
public class FragmentOrdersPageBindingImpl extends FragmentOrdersPageBinding {

  /**
   * Sparse array for the views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.listView, 1);
    sViewsWithIds.put(R.id.order_scroll_view, 2);
    sViewsWithIds.put(R.id.order_loading_shimmer, 3);
  }

  /**
   * Stores the state of the binding.
   */
  public long dirtyFlags = -1L;

  public FragmentOrdersPageBindingImpl(DataBindingComponent bindingComponent, @NonNull View _root) {
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 4, null, sViewsWithIds));
  }

  private FragmentOrdersPageBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    super(bindingComponent, _root, 0, (com.lannotix.phoenix.widgets.OrdersV2View) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.ScrollView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]);
    swipeRefresh.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
