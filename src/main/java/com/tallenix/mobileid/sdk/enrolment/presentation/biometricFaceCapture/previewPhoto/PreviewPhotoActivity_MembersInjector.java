package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a PreviewPhotoActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class PreviewPhotoActivity_MembersInjector {
  public static void injectRouter(PreviewPhotoActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(PreviewPhotoActivity instance, IPreviewPhotoPresenter presenter) {
    instance.presenter = presenter;
  }
}
