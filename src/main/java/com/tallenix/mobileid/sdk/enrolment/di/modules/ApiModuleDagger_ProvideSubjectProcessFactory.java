/*
 * Supplies ISubjectProcess objects: each get() takes the current APIClient from its provider and
 * passes it to ApiModuleDagger.provideSubjectProcess, keeping nothing between calls.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.http_client.APIClient;
import com.tallenix.mobileid.sdk.services.mobile.api.subject.ISubjectProcess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleDagger_ProvideSubjectProcessFactory implements Factory<ISubjectProcess> {
  public final ApiModuleDagger module;

  public final Provider<APIClient> apiClientProvider;

  public ApiModuleDagger_ProvideSubjectProcessFactory(ApiModuleDagger module,
      Provider<APIClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ISubjectProcess get() {
    // Routes through the static helper, which a caller holding an APIClient can also use directly
    // without a Provider.
    return provideSubjectProcess(module, apiClientProvider.get());
  }

  public static ApiModuleDagger_ProvideSubjectProcessFactory create(ApiModuleDagger module,
      javax.inject.Provider<APIClient> apiClientProvider) {
    return new ApiModuleDagger_ProvideSubjectProcessFactory(module, apiClientProvider);
  }

  public static ISubjectProcess provideSubjectProcess(ApiModuleDagger instance,
      APIClient apiClient) {
    // Throws NullPointerException when the module method returns null, so a null process never
    // leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSubjectProcess(apiClient));
  }
}
