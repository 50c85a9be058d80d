package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a QuestionnaireActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class QuestionnaireActivity_MembersInjector {
  public static void injectRouter(QuestionnaireActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(QuestionnaireActivity instance, IQuestionnairePresenter presenter) {
    instance.presenter = presenter;
  }
}
