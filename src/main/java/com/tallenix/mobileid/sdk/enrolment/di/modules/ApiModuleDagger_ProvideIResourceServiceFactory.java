/*
 * Builds an IResourceService from a resource process and a performance manager through
 * ApiModuleDagger.provideIResourceService. The constructor stores the two providers without
 * calling them. Each get call resolves the process, then the performance manager, and passes both
 * to the static helper, which rejects a null service.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.services.mobile.api.resource.IResourceProcess;
import com.tallenix.mobileid.sdk.services.mobile.api.resource.IResourceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideIResourceServiceFactory implements Factory<IResourceService> {
  public final ApiModuleDagger module;

  // Not resolved until get runs. Each get call asks this provider again for a process.
  public final Provider<IResourceProcess> processProvider;

  public final Provider<IPerformanceManager> performanceManagerProvider;

  public ApiModuleDagger_ProvideIResourceServiceFactory(ApiModuleDagger module,
      Provider<IResourceProcess> processProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.processProvider = processProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public IResourceService get() {
    // The left-to-right evaluation of arguments fixes the order: the process first, then the
    // performance manager. An exception from the first stops the second from being requested.
    return provideIResourceService(module, processProvider.get(), performanceManagerProvider.get());
  }

  public static ApiModuleDagger_ProvideIResourceServiceFactory create(ApiModuleDagger module,
      Provider<IResourceProcess> processProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    return new ApiModuleDagger_ProvideIResourceServiceFactory(module, processProvider, performanceManagerProvider);
  }

  // Callers holding both values can skip the providers and call this directly. A null from the
  // module raises NullPointerException.
  public static IResourceService provideIResourceService(ApiModuleDagger instance,
      IResourceProcess process, IPerformanceManager performanceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideIResourceService(process, performanceManager));
  }
}
