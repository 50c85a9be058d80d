/*
 * Supplies ITermsConditionsProcess objects by giving the APIClient from its provider to
 * ApiModuleDagger.provideTermsConditionsProcess; the client is fetched on each get() and the
 * factory holds no instance of its own.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.http_client.APIClient;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsProcess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleDagger_ProvideTermsConditionsProcessFactory implements Factory<ITermsConditionsProcess> {
  public final ApiModuleDagger module;

  public final Provider<APIClient> apiClientProvider;

  public ApiModuleDagger_ProvideTermsConditionsProcessFactory(ApiModuleDagger module,
      Provider<APIClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ITermsConditionsProcess get() {
    // Any exception from the client provider propagates unchanged and the module method is
    // skipped.
    return provideTermsConditionsProcess(module, apiClientProvider.get());
  }

  public static ApiModuleDagger_ProvideTermsConditionsProcessFactory create(ApiModuleDagger module,
      javax.inject.Provider<APIClient> apiClientProvider) {
    return new ApiModuleDagger_ProvideTermsConditionsProcessFactory(module, apiClientProvider);
  }

  public static ITermsConditionsProcess provideTermsConditionsProcess(ApiModuleDagger instance,
      APIClient apiClient) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers can rely on a non-null process.
    return Preconditions.checkNotNullFromProvides(instance.provideTermsConditionsProcess(apiClient));
  }
}
