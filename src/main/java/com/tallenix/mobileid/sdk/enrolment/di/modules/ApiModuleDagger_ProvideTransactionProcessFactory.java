/*
 * Supplies ITransactionProcess objects by passing the APIClient from its provider to
 * ApiModuleDagger.provideTransactionProcess; the client is resolved on every get() and nothing is
 * cached here.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.http_client.APIClient;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionProcess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleDagger_ProvideTransactionProcessFactory implements Factory<ITransactionProcess> {
  public final ApiModuleDagger module;

  public final Provider<APIClient> apiClientProvider;

  public ApiModuleDagger_ProvideTransactionProcessFactory(ApiModuleDagger module,
      Provider<APIClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ITransactionProcess get() {
    // Goes through the static helper, which callers that already hold an APIClient can use
    // directly.
    return provideTransactionProcess(module, apiClientProvider.get());
  }

  public static ApiModuleDagger_ProvideTransactionProcessFactory create(ApiModuleDagger module,
      javax.inject.Provider<APIClient> apiClientProvider) {
    return new ApiModuleDagger_ProvideTransactionProcessFactory(module, apiClientProvider);
  }

  public static ITransactionProcess provideTransactionProcess(ApiModuleDagger instance,
      APIClient apiClient) {
    // A null process from the module is turned into a NullPointerException before it can escape.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionProcess(apiClient));
  }
}
