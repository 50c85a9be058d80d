/*
 * Builds the preview photo presenter by passing a performance manager, an internal storage reader
 * and a coroutine dispatcher to the face capture module. The caller supplies all three values to
 * the static method, which throws a NullPointerException if the module returns null instead of a
 * presenter.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto.IPreviewPhotoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class BiometricFaceCaptureModuleDagger_ProvidePreviewFaceCaptureFactory implements Factory<IPreviewPhotoPresenter> {
  public static IPreviewPhotoPresenter providePreviewFaceCapture(
      BiometricFaceCaptureModuleDagger module, IPerformanceManager performanceManager,
      IInternalStorageReader internalStorageReader, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(module.providePreviewFaceCapture(performanceManager, internalStorageReader, dispatcher));
  }
}
