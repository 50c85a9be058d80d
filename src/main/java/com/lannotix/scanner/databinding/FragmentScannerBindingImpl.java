/*
 * Concrete binding for the scanner fragment layout. The constructor finds six views by id through
 * sViewsWithIds, casts them into the order FragmentScannerBinding expects and clears the root's
 * layout tag. It has no variables and only keeps a dirty flag, which executeBindings clears.
 */
package com.lannotix.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class FragmentScannerBindingImpl extends FragmentScannerBinding {

  /**
   * Slots are zxing_barcode_scanner 1, topSpace 2, text 3, buttonClose 4, flash 5 and pick_image
   * 6, with 0 left for the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.scanner.R.id.zxing_barcode_scanner, 1);
    sViewsWithIds.put(com.lannotix.scanner.R.id.topSpace, 2);
    sViewsWithIds.put(com.lannotix.scanner.R.id.text, 3);
    sViewsWithIds.put(com.lannotix.scanner.R.id.buttonClose, 4);
    sViewsWithIds.put(com.lannotix.scanner.R.id.flash, 5);
    sViewsWithIds.put(com.lannotix.scanner.R.id.pick_image, 6);
  }

  public long mDirtyFlags = -1L;

  public FragmentScannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots hold the root plus the six id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private FragmentScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from the slot order; for example, buttonClose comes first but
    // reads slot 4, so changing sViewsWithIds means updating these indices too.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (Space) bindings[2]
        , (DecoratedBarcodeView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Links this binding to the root after the root's own layout tag has been cleared.
    setRootTag(root);
    this.invalidateAll();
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
        // Nothing is bound to the views, so executing only marks the binding clean and
        // hasPendingBindings then returns false.
        mDirtyFlags = 0;
    }
  }
}
