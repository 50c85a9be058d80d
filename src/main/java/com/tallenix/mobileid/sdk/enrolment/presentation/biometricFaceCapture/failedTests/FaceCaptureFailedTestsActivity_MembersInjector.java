package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a FaceCaptureFailedTestsActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class FaceCaptureFailedTestsActivity_MembersInjector {
  public static void injectRouter(FaceCaptureFailedTestsActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(FaceCaptureFailedTestsActivity instance, IFaceCaptureFailedTestsPresenter presenter) {
    instance.presenter = presenter;
  }
}
