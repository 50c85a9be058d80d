package com.tallenix.mobileid.sdk.enrolment.presentation.subject;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a SubjectActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class SubjectActivity_MembersInjector {
  public static void injectRouter(SubjectActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(SubjectActivity instance, ISubjectPresenter presenter) {
    instance.presenter = presenter;
  }
}
