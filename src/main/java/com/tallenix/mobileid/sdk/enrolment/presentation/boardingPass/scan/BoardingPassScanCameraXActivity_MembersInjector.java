package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a BoardingPassScanCameraXActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class BoardingPassScanCameraXActivity_MembersInjector {
  public static void injectRouter(BoardingPassScanCameraXActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(BoardingPassScanCameraXActivity instance, IBoardingPassScanPresenter presenter) {
    instance.presenter = presenter;
  }
}
