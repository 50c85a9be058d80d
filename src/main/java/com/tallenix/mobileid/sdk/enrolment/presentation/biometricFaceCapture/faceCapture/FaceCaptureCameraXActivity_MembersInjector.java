package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a FaceCaptureCameraXActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class FaceCaptureCameraXActivity_MembersInjector {
  public static void injectRouter(FaceCaptureCameraXActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(FaceCaptureCameraXActivity instance, IFaceCapturePresenter presenter) {
    instance.presenter = presenter;
  }
}
