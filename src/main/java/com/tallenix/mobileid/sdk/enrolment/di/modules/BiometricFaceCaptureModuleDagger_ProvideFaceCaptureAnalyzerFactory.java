/*
 * Exposes the face capture module's image processor as a static call that needs only the module
 * and throws if the module returns null.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.IImageProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BiometricFaceCaptureModuleDagger_ProvideFaceCaptureAnalyzerFactory implements Factory<IImageProcessor> {
  public static IImageProcessor provideFaceCaptureAnalyzer(BiometricFaceCaptureModuleDagger module) {
    return Preconditions.checkNotNullFromProvides(module.provideFaceCaptureAnalyzer());
  }
}
