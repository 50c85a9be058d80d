package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a BiometricFaceCaptureActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class BiometricFaceCaptureActivity_MembersInjector {
  public static void injectRouter(BiometricFaceCaptureActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(BiometricFaceCaptureActivity instance, IBiometricFaceCapturePresenter presenter) {
    instance.presenter = presenter;
  }
}
