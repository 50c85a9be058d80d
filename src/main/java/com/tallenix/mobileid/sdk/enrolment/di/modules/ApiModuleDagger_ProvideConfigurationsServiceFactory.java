/*
 * Builds an IConfigurationsService from a configurations process and a performance manager by
 * passing both to ApiModuleDagger.provideConfigurationsService. Unlike the biometric and liveness
 * services, this one takes no request factory. The constructor only stores the providers. Each get
 * call resolves them in order and hands them to the static helper, which rejects a null service.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.IConfigurationsProcess;
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.IConfigurationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideConfigurationsServiceFactory implements Factory<IConfigurationsService> {
  public final ApiModuleDagger module;

  public final Provider<IConfigurationsProcess> processProvider;

  public final Provider<IPerformanceManager> performanceManagerProvider;

  public ApiModuleDagger_ProvideConfigurationsServiceFactory(ApiModuleDagger module,
      Provider<IConfigurationsProcess> processProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.processProvider = processProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public IConfigurationsService get() {
    // Arguments are evaluated from left to right, so the process is resolved before the
    // performance manager. If resolving the process throws, the performance manager is never
    // requested.
    return provideConfigurationsService(module, processProvider.get(), performanceManagerProvider.get());
  }

  public static ApiModuleDagger_ProvideConfigurationsServiceFactory create(ApiModuleDagger module,
      Provider<IConfigurationsProcess> processProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    return new ApiModuleDagger_ProvideConfigurationsServiceFactory(module, processProvider, performanceManagerProvider);
  }

  // Usable directly when both dependencies are already at hand. A null return from the module
  // becomes a NullPointerException.
  public static IConfigurationsService provideConfigurationsService(ApiModuleDagger instance,
      IConfigurationsProcess process, IPerformanceManager performanceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationsService(process, performanceManager));
  }
}
