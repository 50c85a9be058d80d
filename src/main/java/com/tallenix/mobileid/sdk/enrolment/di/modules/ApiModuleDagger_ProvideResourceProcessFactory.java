/*
 * Supplies IResourceProcess objects by handing the APIClient from its provider to
 * ApiModuleDagger.provideResourceProcess, resolving the client anew on each get() and storing no
 * result.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.http_client.APIClient;
import com.tallenix.mobileid.sdk.services.mobile.api.resource.IResourceProcess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleDagger_ProvideResourceProcessFactory implements Factory<IResourceProcess> {
  public final ApiModuleDagger module;

  public final Provider<APIClient> apiClientProvider;

  public ApiModuleDagger_ProvideResourceProcessFactory(ApiModuleDagger module,
      Provider<APIClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public IResourceProcess get() {
    // If the client provider throws, the exception passes straight out and the module method is
    // not called.
    return provideResourceProcess(module, apiClientProvider.get());
  }

  public static ApiModuleDagger_ProvideResourceProcessFactory create(ApiModuleDagger module,
      javax.inject.Provider<APIClient> apiClientProvider) {
    return new ApiModuleDagger_ProvideResourceProcessFactory(module, apiClientProvider);
  }

  public static IResourceProcess provideResourceProcess(ApiModuleDagger instance,
      APIClient apiClient) {
    // A null from the module becomes a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProcess(apiClient));
  }
}
