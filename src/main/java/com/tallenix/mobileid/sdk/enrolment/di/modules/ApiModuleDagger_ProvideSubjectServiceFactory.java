/*
 * Builds ISubjectService values by passing a subject process and a performance manager to
 * ApiModuleDagger.provideSubjectService. Unlike the questionnaire, terms and transaction services,
 * no request factory is involved, so only two providers are held. Both are resolved on every get()
 * and the result is not cached here.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.services.mobile.api.subject.ISubjectProcess;
import com.tallenix.mobileid.sdk.services.mobile.api.subject.ISubjectService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleDagger_ProvideSubjectServiceFactory implements Factory<ISubjectService> {
  public final ApiModuleDagger module;

  public final Provider<ISubjectProcess> subjectProcessProvider;

  public final Provider<IPerformanceManager> performanceManagerProvider;

  public ApiModuleDagger_ProvideSubjectServiceFactory(ApiModuleDagger module,
      Provider<ISubjectProcess> subjectProcessProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.subjectProcessProvider = subjectProcessProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public ISubjectService get() {
    // The subject process provider is read before the performance manager provider; a failure in
    // either stops the call before the module runs.
    return provideSubjectService(module, subjectProcessProvider.get(), performanceManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ApiModuleDagger_ProvideSubjectServiceFactory create(ApiModuleDagger module,
      javax.inject.Provider<ISubjectProcess> subjectProcessProvider,
      javax.inject.Provider<IPerformanceManager> performanceManagerProvider) {
    return new ApiModuleDagger_ProvideSubjectServiceFactory(module, subjectProcessProvider, performanceManagerProvider);
  }

  public static ISubjectService provideSubjectService(ApiModuleDagger instance,
      ISubjectProcess subjectProcess, IPerformanceManager performanceManager) {
    // A null result triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubjectService(subjectProcess, performanceManager));
  }
}
