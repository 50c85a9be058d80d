/*
 * Builds the subject presenter by forwarding ten collaborators to the module's
 * provideSubjectPresenter. They include custom views, configurations, the subject, terms and
 * transaction services, a log service, a performance manager and a coroutine dispatcher. Being
 * abstract with no get(), the class offers only this static method as its entry point.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager;
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.ISubjectPresenter;
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.customViews.SubjectCustomViews;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService;
import com.tallenix.mobileid.sdk.services.mobile.api.subject.ISubjectService;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class SubjectModuleDagger_ProvideSubjectPresenterFactory implements Factory<ISubjectPresenter> {
  public static ISubjectPresenter provideSubjectPresenter(SubjectModuleDagger module,
      SubjectCustomViews subjectCustomViews,
      ISdkConfigurations configurations, ISubjectService subjectService,
      IPerformanceManager performanceManager, EnrolmentConfig config,
      IConfigurationsManager configurationsManager, ITermsConditionsService termsConditionsService,
      ITransactionService mTransactionService, ILogService mLogService,
      CoroutineDispatcher dispatcher) {
    // Parameter order here differs from the questionnaire presenter helper, with custom views
    // first and config fifth, so callers must match this signature rather than that one. Null from
    // the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSubjectPresenter(subjectCustomViews, configurations, subjectService, performanceManager, config, configurationsManager, termsConditionsService, mTransactionService, mLogService, dispatcher));
  }
}
