/*
 * Builds the presenter for the failed-tests step of face capture from the custom views object. It
 * calls the face capture module through a static method that throws when the module returns null;
 * the abstract class has no get of its own.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.IFaceCaptureFailedTestsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BiometricFaceCaptureModuleDagger_ProvidesBiometricFaceCaptureFailedTestsPresenterFactory implements Factory<IFaceCaptureFailedTestsPresenter> {
  public static IFaceCaptureFailedTestsPresenter providesBiometricFaceCaptureFailedTestsPresenter(
      BiometricFaceCaptureModuleDagger module, BiometricFaceCaptureCustomViews customViews) {
    return Preconditions.checkNotNullFromProvides(module.providesBiometricFaceCaptureFailedTestsPresenter(customViews));
  }
}
