/*
 * Concrete binding for the voucher layout. Its static table gives each view id a slot, mapBindings
 * fills an array of views from the root, and the constructor casts each slot into the parent's
 * fields. The layout binds no variables and observes no fields, so the dirty flag only tracks
 * whether a first pass is still pending. That pass just clears the flag and re-runs the error
 * stub's binding, if the stub has been inflated.
 */
package com.lannotix.gift.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.lannotix.gift.R;

public class FragmentVoucherBindingImpl extends FragmentVoucherBinding {

  /**
   * Maps view resource ids to slots 1 to 7 of the bindings array; slot 0 is not listed and the
   * constructor reads it as the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_view, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.voucher_header, 3);
    sViewsWithIds.put(R.id.no_voucher_view, 4);
    sViewsWithIds.put(R.id.refresh, 5);
    sViewsWithIds.put(R.id.voucher_list, 6);
    sViewsWithIds.put(R.id.layout_something_went_wrong, 7);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the single bit
   * this layout uses.
   */
  public long mDirtyFlags = -1L;

  public FragmentVoucherBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 8 covers slot 0 (the root) plus the seven slots listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private FragmentVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[7])
        , (com.lannotix.phoenix.widgets.EmptyStateView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (com.lannotix.phoenix.widgets.ToolbarView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (com.lannotix.phoenix.widgets.VoucherHeaderView) bindings[3]
        , (com.lannotix.phoenix.widgets.VouchersView) bindings[6]
        );
    // Links the stub to this binding, so the binding of the inflated error layout is tied to the
    // voucher binding.
    this.layoutSomethingWentWrongStub.setContainingBinding(this);
    // Clears the tag on the root layout that mapBindings read while finding the views.
    this.rootLayout.setTag(null);
    // Marks the root view as belonging to this binding.
    setRootTag(root);
    // Sets the dirty bit and asks for a rebind, so executeBindings runs at least once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is only read or written under this lock, here and in hasPendingBindings and
    // executeBindings.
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
    // The layout declares no variables, so the id and value are ignored and true is returned for
    // any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so there are no observed fields and no change
    // ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The flag is cleared first, so hasPendingBindings reports false once the pass has
        // started.
        mDirtyFlags = 0;
    }
    // getBinding stays null until the stub is inflated; only after that is there a child binding
    // to run.
    if (layoutSomethingWentWrongStub.getBinding() != null) {
      executeBindingsOn(layoutSomethingWentWrongStub.getBinding());
    }
  }
}
