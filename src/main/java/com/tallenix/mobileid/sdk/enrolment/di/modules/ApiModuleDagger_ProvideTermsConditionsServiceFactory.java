/*
 * Builds ITermsConditionsService values by feeding a terms-and-conditions process, its request
 * factory and a performance manager into ApiModuleDagger.provideTermsConditionsService. The three
 * providers are only stored by the constructor; they are first queried when get() runs, and again
 * on each later call, since this class keeps no built service. The static
 * provideTermsConditionsService performs the module call plus the null check, and get() is just
 * that helper fed from the providers.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsProcess;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.factory.TermsConditionsRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleDagger_ProvideTermsConditionsServiceFactory implements Factory<ITermsConditionsService> {
  public final ApiModuleDagger module;

  public final Provider<ITermsConditionsProcess> termsConditionsProcessProvider;

  public final Provider<TermsConditionsRequestFactory> termsConditionsRequestFactoryProvider;

  public final Provider<IPerformanceManager> performanceManagerProvider;

  public ApiModuleDagger_ProvideTermsConditionsServiceFactory(ApiModuleDagger module,
      Provider<ITermsConditionsProcess> termsConditionsProcessProvider,
      Provider<TermsConditionsRequestFactory> termsConditionsRequestFactoryProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.termsConditionsProcessProvider = termsConditionsProcessProvider;
    this.termsConditionsRequestFactoryProvider = termsConditionsRequestFactoryProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public ITermsConditionsService get() {
    // Provider order follows the argument list: process, request factory, then performance
    // manager; an exception from any of them leaves the later providers unread and the module
    // uncalled.
    return provideTermsConditionsService(module, termsConditionsProcessProvider.get(), termsConditionsRequestFactoryProvider.get(), performanceManagerProvider.get());
  }

  /**
   * Static form of the constructor, taking the same four arguments in the same order.
   */
  public static ApiModuleDagger_ProvideTermsConditionsServiceFactory create(
      ApiModuleDagger module,
      javax.inject.Provider<ITermsConditionsProcess> termsConditionsProcessProvider,
      javax.inject.Provider<TermsConditionsRequestFactory> termsConditionsRequestFactoryProvider,
      javax.inject.Provider<IPerformanceManager> performanceManagerProvider) {
    return new ApiModuleDagger_ProvideTermsConditionsServiceFactory(module, termsConditionsProcessProvider, termsConditionsRequestFactoryProvider, performanceManagerProvider);
  }

  public static ITermsConditionsService provideTermsConditionsService(ApiModuleDagger instance,
      ITermsConditionsProcess termsConditionsProcess,
      TermsConditionsRequestFactory termsConditionsRequestFactory,
      IPerformanceManager performanceManager) {
    // If the module returns null, a NullPointerException is thrown here instead of handing null to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTermsConditionsService(termsConditionsProcess, termsConditionsRequestFactory, performanceManager));
  }
}
