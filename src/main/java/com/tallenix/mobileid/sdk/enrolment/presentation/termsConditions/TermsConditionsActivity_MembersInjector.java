package com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a TermsConditionsActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class TermsConditionsActivity_MembersInjector {
  public static void injectRouter(TermsConditionsActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(TermsConditionsActivity instance, ITermsConditionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
