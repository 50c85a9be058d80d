/*
 * Obtains a FaceDetectionFrameProcessor from the face capture module with no other inputs. It is
 * offered only as a static method because the abstract class has no get, and a null result throws.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.image_processor.face_detection.FaceDetectionFrameProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BiometricFaceCaptureModuleDagger_ProvideFaceDetectionFrameProcessorFactory implements Factory<FaceDetectionFrameProcessor> {
  public static FaceDetectionFrameProcessor provideFaceDetectionFrameProcessor(
      BiometricFaceCaptureModuleDagger module) {
    return Preconditions.checkNotNullFromProvides(module.provideFaceDetectionFrameProcessor());
  }
}
