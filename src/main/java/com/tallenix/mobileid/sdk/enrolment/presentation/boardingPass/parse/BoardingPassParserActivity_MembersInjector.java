package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.parse;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a BoardingPassParserActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class BoardingPassParserActivity_MembersInjector {
  public static void injectRouter(BoardingPassParserActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(BoardingPassParserActivity instance, IBoardingPassParserPresenter presenter) {
    instance.presenter = presenter;
  }
}
