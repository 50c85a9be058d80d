/*
 * Builds the face capture presenter from nine collaborators that the caller has already resolved:
 * the image processor, SDK configurations, custom views, storage reader, performance manager, the
 * face detection image and frame processors, the face capture configurations and a coroutine
 * dispatcher. The class holds no providers. The caller passes each dependency to the static
 * method, which hands them to the module in order and rejects a null presenter.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations;
import com.tallenix.mobileid.image_processor.face_detection.FaceDetectionFrameProcessor;
import com.tallenix.mobileid.image_processor.face_detection.FaceDetectionImageProcessor;
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader;
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.IImageProcessor;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.IFaceCapturePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class BiometricFaceCaptureModuleDagger_ProvideFaceCapturePresenterFactory implements Factory<IFaceCapturePresenter> {
  public static IFaceCapturePresenter provideFaceCapturePresenter(
      BiometricFaceCaptureModuleDagger module, IImageProcessor faceCaptureAnalyzer,
      ISdkConfigurations sdkConfigurations, BiometricFaceCaptureCustomViews customViews,
      IInternalStorageReader internalStorageReader, IPerformanceManager performanceManager,
      FaceDetectionImageProcessor faceDetectionImageProcessor,
      FaceDetectionFrameProcessor faceDetectionFrameProcessor,
      FaceCaptureConfigurations faceCaptureConfigurations, CoroutineDispatcher dispatcher) {
    // The argument order must follow the module method's signature; since every parameter has a
    // distinct type, a swapped pair fails to compile instead of going to the wrong place at
    // runtime.
    return Preconditions.checkNotNullFromProvides(module.provideFaceCapturePresenter(faceCaptureAnalyzer, sdkConfigurations, customViews, internalStorageReader, performanceManager, faceDetectionImageProcessor, faceDetectionFrameProcessor, faceCaptureConfigurations, dispatcher));
  }
}
