/*
 * Builds an IBiometricService by passing a biometric process, a request factory and a performance
 * manager to ApiModuleDagger.provideBiometricService. The constructor only stores the three
 * providers. Each get call resolves them in order and hands the results to the static helper,
 * which rejects a null service. Other factories in this package produce IBiometricProcess and
 * BiometricRequestFactory values of the kinds these providers supply.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.IBiometricProcess;
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.IBiometricService;
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.factory.BiometricRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideBiometricServiceFactory implements Factory<IBiometricService> {
  public final ApiModuleDagger module;

  public final Provider<IBiometricProcess> processProvider;

  public final Provider<BiometricRequestFactory> requestFactoryProvider;

  public final Provider<IPerformanceManager> performanceManagerProvider;

  // Storing the providers calls none of them, so building this factory creates no process, request
  // factory or performance manager.
  public ApiModuleDagger_ProvideBiometricServiceFactory(ApiModuleDagger module,
      Provider<IBiometricProcess> processProvider,
      Provider<BiometricRequestFactory> requestFactoryProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.processProvider = processProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public IBiometricService get() {
    // Java evaluates arguments from left to right, so the process is resolved first, then the
    // request factory, then the performance manager. If any provider throws, the later providers
    // are not called and the module is never reached.
    return provideBiometricService(module, processProvider.get(), requestFactoryProvider.get(), performanceManagerProvider.get());
  }

  public static ApiModuleDagger_ProvideBiometricServiceFactory create(ApiModuleDagger module,
      Provider<IBiometricProcess> processProvider,
      Provider<BiometricRequestFactory> requestFactoryProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    return new ApiModuleDagger_ProvideBiometricServiceFactory(module, processProvider, requestFactoryProvider, performanceManagerProvider);
  }

  // Lets the wiring call the module with values it has already resolved. A null return from the
  // module becomes a NullPointerException.
  public static IBiometricService provideBiometricService(ApiModuleDagger instance,
      IBiometricProcess process, BiometricRequestFactory requestFactory,
      IPerformanceManager performanceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricService(process, requestFactory, performanceManager));
  }
}
