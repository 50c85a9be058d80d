package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a FaceMatchActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class FaceMatchActivity_MembersInjector {
  public static void injectRouter(FaceMatchActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(FaceMatchActivity instance, IFaceMatchPresenter presenter) {
    instance.presenter = presenter;
  }
}
