/*
 * Abstract binding for the custom barcode scanner layout; its constructor receives the barcode
 * surface and viewfinder views but passes only the component, root and field count on to
 * ViewDataBinding.
 */
package com.lannotix.scanner.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannotix.scanner.util.ViewFinderView;
import com.journeyapps.barcodescanner.BarcodeView;

@SuppressWarnings("unused")
public abstract class CustomBarcodeScannerBinding extends ViewDataBinding {
  public CustomBarcodeScannerBinding(Object bindingComponent, View root, int localFieldCount,
      BarcodeView zxingBarcodeSurface, ViewFinderView zxingViewfinderView) {
    super(bindingComponent, root, localFieldCount);
  }
}
