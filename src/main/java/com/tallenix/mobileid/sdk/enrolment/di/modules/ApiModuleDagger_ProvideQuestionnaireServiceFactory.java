/*
 * Builds IQuestionnaireService values from three inputs, the questionnaire process, the
 * questionnaire request factory and the performance manager, which
 * ApiModuleDagger.provideQuestionnaireService combines into the service. The providers are stored
 * at construction and only read when get() runs, so constructing the factory does not yet create
 * any dependency. get() funnels through the static provideQuestionnaireService, which also lets a
 * caller that already holds the three objects build the service without Providers.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.IQuestionnaireProcess;
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.IQuestionnaireService;
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.factory.QuestionnaireRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleDagger_ProvideQuestionnaireServiceFactory implements Factory<IQuestionnaireService> {
  public final ApiModuleDagger module;

  public final Provider<IQuestionnaireProcess> questionnaireProcessProvider;

  public final Provider<QuestionnaireRequestFactory> questionnaireRequestFactoryProvider;

  public final Provider<IPerformanceManager> performanceManagerProvider;

  public ApiModuleDagger_ProvideQuestionnaireServiceFactory(ApiModuleDagger module,
      Provider<IQuestionnaireProcess> questionnaireProcessProvider,
      Provider<QuestionnaireRequestFactory> questionnaireRequestFactoryProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.questionnaireProcessProvider = questionnaireProcessProvider;
    this.questionnaireRequestFactoryProvider = questionnaireRequestFactoryProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public IQuestionnaireService get() {
    // Providers are read in argument order, process first and performance manager last, on every
    // call; nothing from an earlier call is reused here.
    return provideQuestionnaireService(module, questionnaireProcessProvider.get(), questionnaireRequestFactoryProvider.get(), performanceManagerProvider.get());
  }

  /**
   * Same as the constructor; it just offers a static way to build the factory.
   */
  public static ApiModuleDagger_ProvideQuestionnaireServiceFactory create(
      ApiModuleDagger module,
      javax.inject.Provider<IQuestionnaireProcess> questionnaireProcessProvider,
      javax.inject.Provider<QuestionnaireRequestFactory> questionnaireRequestFactoryProvider,
      javax.inject.Provider<IPerformanceManager> performanceManagerProvider) {
    return new ApiModuleDagger_ProvideQuestionnaireServiceFactory(module, questionnaireProcessProvider, questionnaireRequestFactoryProvider, performanceManagerProvider);
  }

  public static IQuestionnaireService provideQuestionnaireService(ApiModuleDagger instance,
      IQuestionnaireProcess questionnaireProcess,
      QuestionnaireRequestFactory questionnaireRequestFactory,
      IPerformanceManager performanceManager) {
    // A null service from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionnaireService(questionnaireProcess, questionnaireRequestFactory, performanceManager));
  }
}
