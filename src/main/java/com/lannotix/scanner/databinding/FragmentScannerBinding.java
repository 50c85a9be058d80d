/*
 * Abstract binding for the scanner fragment layout, exposing the close, flash and pick-image
 * buttons, the text view and the decorated barcode view as final fields set by the constructor.
 */
package com.lannotix.scanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

@SuppressWarnings("unused")
public abstract class FragmentScannerBinding extends ViewDataBinding {
  /**
   * topSpace is accepted but not kept in a field, so it cannot be reached through the binding.
   */
  public FragmentScannerBinding(Object bindingComponent, View root, int localFieldCount, ImageView buttonClose,
      ImageView flash, ImageView pickImage, TextView text, Space topSpace, DecoratedBarcodeView barcodeScanner) {
    super(bindingComponent, root, localFieldCount);
    this.buttonClose = buttonClose;
    this.flash = flash;
    this.pickImage = pickImage;
    this.text = text;
    this.barcodeScanner = barcodeScanner;
  }

  public final ImageView buttonClose;

  public final ImageView flash;

  public final ImageView pickImage;

  public final TextView text;

  public final DecoratedBarcodeView barcodeScanner;
}
