/*
 * Builds an ICheckLivenessService by passing a liveness process, a CheckLivenessRequestFactory and
 * a performance manager to ApiModuleDagger.provideLivenessService. The constructor stores the
 * three providers without calling them. Each get call resolves them in order and hands them to the
 * static helper, which rejects a null service. Other factories in this package produce
 * ICheckLivenessProcess and CheckLivenessRequestFactory values of the kinds these providers
 * supply.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.ICheckLivenessProcess;
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.ICheckLivenessService;
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.factory.CheckLivenessRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideLivenessServiceFactory implements Factory<ICheckLivenessService> {
  public final ApiModuleDagger module;

  public final Provider<ICheckLivenessProcess> processProvider;

  public final Provider<CheckLivenessRequestFactory> requestFactoryProvider;

  public final Provider<IPerformanceManager> performanceManagerProvider;

  // Storing the providers calls none of them, so building this factory causes no network client,
  // encoder or performance manager to be created.
  public ApiModuleDagger_ProvideLivenessServiceFactory(ApiModuleDagger module,
      Provider<ICheckLivenessProcess> processProvider,
      Provider<CheckLivenessRequestFactory> requestFactoryProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.processProvider = processProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public ICheckLivenessService get() {
    // Java evaluates arguments from left to right: the process is resolved first, then the request
    // factory, then the performance manager. If any provider throws, the ones after it are skipped
    // and the module is not called.
    return provideLivenessService(module, processProvider.get(), requestFactoryProvider.get(), performanceManagerProvider.get());
  }

  public static ApiModuleDagger_ProvideLivenessServiceFactory create(ApiModuleDagger module,
      Provider<ICheckLivenessProcess> processProvider,
      Provider<CheckLivenessRequestFactory> requestFactoryProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    return new ApiModuleDagger_ProvideLivenessServiceFactory(module, processProvider, requestFactoryProvider, performanceManagerProvider);
  }

  // Lets the wiring pass values it has already resolved. A null from the module becomes a
  // NullPointerException instead of a null service.
  public static ICheckLivenessService provideLivenessService(ApiModuleDagger instance,
      ICheckLivenessProcess process, CheckLivenessRequestFactory requestFactory,
      IPerformanceManager performanceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideLivenessService(process, requestFactory, performanceManager));
  }
}
