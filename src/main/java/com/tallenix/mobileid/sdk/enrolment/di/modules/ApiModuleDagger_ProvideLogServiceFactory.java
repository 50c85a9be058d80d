/*
 * Builds ILogService values for the dependency graph by handing a log process, a log request
 * factory and a performance manager to ApiModuleDagger.provideLogService. Each get() resolves the
 * three dependencies fresh from their Providers and keeps nothing, so any reuse of a single
 * instance must come from the providers or from whatever wraps this factory.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogProcess;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.factory.LogRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleDagger_ProvideLogServiceFactory implements Factory<ILogService> {
  public final ApiModuleDagger module;

  public final Provider<ILogProcess> logProcessProvider;

  public final Provider<LogRequestFactory> logRequestFactoryProvider;

  public final Provider<IPerformanceManager> performanceManagerProvider;

  public ApiModuleDagger_ProvideLogServiceFactory(ApiModuleDagger module,
      Provider<ILogProcess> logProcessProvider,
      Provider<LogRequestFactory> logRequestFactoryProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.logProcessProvider = logProcessProvider;
    this.logRequestFactoryProvider = logRequestFactoryProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public ILogService get() {
    // Arguments are evaluated left to right, so the log process provider is asked first and the
    // performance manager provider last; if one throws, the module method is never reached.
    return provideLogService(module, logProcessProvider.get(), logRequestFactoryProvider.get(), performanceManagerProvider.get());
  }

  public static ApiModuleDagger_ProvideLogServiceFactory create(ApiModuleDagger module,
      javax.inject.Provider<ILogProcess> logProcessProvider,
      javax.inject.Provider<LogRequestFactory> logRequestFactoryProvider,
      javax.inject.Provider<IPerformanceManager> performanceManagerProvider) {
    return new ApiModuleDagger_ProvideLogServiceFactory(module, logProcessProvider, logRequestFactoryProvider, performanceManagerProvider);
  }

  public static ILogService provideLogService(ApiModuleDagger instance,
      ILogProcess logProcess, LogRequestFactory logRequestFactory,
      IPerformanceManager performanceManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideLogService(logProcess, logRequestFactory, performanceManager));
  }
}
