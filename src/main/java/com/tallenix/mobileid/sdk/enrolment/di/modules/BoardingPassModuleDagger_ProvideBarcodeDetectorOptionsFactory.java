/*
 * Obtains the ML Kit barcode scanner options from the boarding-pass module and throws a
 * NullPointerException if the module returns null. These options are the input that the
 * barcode-detection-handler helper takes.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class BoardingPassModuleDagger_ProvideBarcodeDetectorOptionsFactory implements Factory<BarcodeScannerOptions> {
  public static BarcodeScannerOptions provideBarcodeDetectorOptions(
      BoardingPassModuleDagger instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeDetectorOptions());
  }
}
