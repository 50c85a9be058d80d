/*
 * Obtains a FaceDetectionImageProcessor from the face capture module with no inputs. Only the
 * static method can be used because the class is abstract, and a null from the module throws a
 * NullPointerException.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.image_processor.face_detection.FaceDetectionImageProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BiometricFaceCaptureModuleDagger_ProvideFaceDetectionImageProcessorFactory implements Factory<FaceDetectionImageProcessor> {
  public static FaceDetectionImageProcessor provideFaceDetectionImageProcessor(
      BiometricFaceCaptureModuleDagger module) {
    return Preconditions.checkNotNullFromProvides(module.provideFaceDetectionImageProcessor());
  }
}
