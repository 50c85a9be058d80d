/*
 * Concrete binding for the custom barcode scanner layout: it locates the layout's views by id,
 * hands them to CustomBarcodeScannerBinding and keeps a dirty flag that executeBindings clears
 * without updating any view.
 */
package com.lannotix.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.scanner.util.ViewFinderView;
import com.journeyapps.barcodescanner.BarcodeView;

public class CustomBarcodeScannerBindingImpl extends CustomBarcodeScannerBinding {

  /**
   * Maps a view id to its slot in the bindings array; slot 0 is left for the root, so the barcode
   * surface lands in slot 1 and the viewfinder in slot 2.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.scanner.R.id.zxing_barcode_surface, 1);
    sViewsWithIds.put(com.lannotix.scanner.R.id.zxing_viewfinder_view, 2);
  }

  public long mDirtyFlags = -1L;

  public CustomBarcodeScannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots cover the root plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private CustomBarcodeScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts rely on the layout's view types; a different view class at these ids would throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (BarcodeView) bindings[1]
        , (ViewFinderView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Marks everything dirty and asks the framework to schedule executeBindings.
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
}
