/*
 * Concrete binding for the itinerary layout: it finds the root, toolbar and PDF view once, then
 * keeps a dirty flag so the framework knows whether a rebind is pending. setVariable stores
 * nothing, so executeBindings only clears the flag.
 */
package com.lannotix.pdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.github.barteksc.pdfviewer.PDFView;

public class FragmentItineraryBindingImpl extends FragmentItineraryBinding {

  /**
   * Maps view ids to slots in the bindings array: slot 0 is the root, 1 the toolbar and 2 the PDF
   * view.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.lannotix.pdf.R.id.toolbar, 1);
    sViewsWithIds.put(com.lannotix.pdf.R.id.pdfView, 2);
  }

  public FragmentItineraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private FragmentItineraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (PDFView) bindings[2]
        , (Toolbar) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root's tag was cleared just above; setRootTag now tags the root with this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 marks a full rebind as pending, and hasPendingBindings stays true until
        // executeBindings resets the flags to 0.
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
}
