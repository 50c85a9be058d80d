/*
 * Exposes a single static helper that builds the questionnaire presenter. It hands ten
 * collaborators straight to the module's provideQuestionnairePresenter, among them the config,
 * custom views, several service interfaces, a performance manager and a coroutine dispatcher. The
 * class is abstract and declares no get() of its own, so it cannot be instantiated directly and
 * the static method is its only usable entry point.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager;
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.IQuestionnairePresenter;
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.customViews.QuestionnaireCustomViews;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService;
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.IQuestionnaireService;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class QuestionnaireModuleDagger_ProvideQuestionnairePresenterFactory implements Factory<IQuestionnairePresenter> {
  public static IQuestionnairePresenter provideQuestionnairePresenter(QuestionnaireModuleDagger module,
      EnrolmentConfig config,
      QuestionnaireCustomViews questionnaireCustomViews, ISdkConfigurations configurations,
      IQuestionnaireService questionnaireService, IConfigurationsManager configurationsManager,
      IPerformanceManager performanceManager, ITransactionService transactionService,
      ILogService logService, ITermsConditionsService termsConditionsService,
      CoroutineDispatcher dispatcher) {
    // Arguments are forwarded in the order they are received, so any change to the module method's
    // parameter list must be mirrored here. A null presenter raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideQuestionnairePresenter(config, questionnaireCustomViews, configurations, questionnaireService, configurationsManager, performanceManager, transactionService, logService, termsConditionsService, dispatcher));
  }
}
