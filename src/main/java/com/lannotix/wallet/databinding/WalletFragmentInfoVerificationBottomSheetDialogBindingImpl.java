/*
 * Concrete binding for the info verification bottom sheet. It has no variables, so rebinding only
 * clears its single dirty bit. The layout root, a FrameLayout, lands in slot 0 and is kept as
 * mboundView0. The WalletInfoVerificationView is found by ID in slot 1 and handed to the parent
 * class.
 */
package com.lannotix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.wallet.R;

public class WalletFragmentInfoVerificationBottomSheetDialogBindingImpl extends WalletFragmentInfoVerificationBottomSheetDialogBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wallet_desc_bottomsheet, 1);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public WalletFragmentInfoVerificationBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots are requested: index 0 for the root and index 1 for the single ID mapped in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private WalletFragmentInfoVerificationBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lannotix.phoenix.widgets.WalletInfoVerificationView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag leaves the root tagged with this
    // binding, and invalidateAll schedules the first pass.
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
