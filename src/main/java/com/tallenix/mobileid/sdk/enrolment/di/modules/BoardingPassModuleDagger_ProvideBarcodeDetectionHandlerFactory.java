/*
 * Builds the camera image analyzer for barcode detection. It hands the ML Kit scanner options
 * straight to the boarding-pass module and refuses a null result.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.tallenix.mobileid.sdk.enrolment.common.mlkit.handlers.IBarcodeImageAnalyzer;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.camera.CameraXImageAnalyzer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class BoardingPassModuleDagger_ProvideBarcodeDetectionHandlerFactory implements Factory<CameraXImageAnalyzer<IBarcodeImageAnalyzer>> {
  // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a caller
  // gets either a non-null analyzer or an immediate failure.
  public static CameraXImageAnalyzer<IBarcodeImageAnalyzer> provideBarcodeDetectionHandler(
      BoardingPassModuleDagger instance, BarcodeScannerOptions barcodeScannerOptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeDetectionHandler(barcodeScannerOptions));
  }
}
