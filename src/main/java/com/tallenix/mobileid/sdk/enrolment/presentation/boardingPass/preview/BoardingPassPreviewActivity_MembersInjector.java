package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a BoardingPassPreviewActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class BoardingPassPreviewActivity_MembersInjector {
  public static void injectRouter(BoardingPassPreviewActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(BoardingPassPreviewActivity instance, IBoardingPassPreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
