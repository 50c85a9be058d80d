/*
 * Supplies an ILogProcess by passing an APIClient to ApiModuleDagger.provideLogProcess. Each get
 * call resolves a client from clientProvider and forwards it, with the module, to the static
 * helper, which rejects a null result.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.http_client.APIClient;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogProcess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideLogProcessFactory implements Factory<ILogProcess> {
  public final ApiModuleDagger module;

  public final Provider<APIClient> clientProvider;

  public ApiModuleDagger_ProvideLogProcessFactory(ApiModuleDagger module,
      Provider<APIClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ILogProcess get() {
    // The client is requested again on every call, so the provider's scoping decides whether log
    // processes share a client.
    return provideLogProcess(module, clientProvider.get());
  }

  public static ApiModuleDagger_ProvideLogProcessFactory create(ApiModuleDagger module,
      Provider<APIClient> clientProvider) {
    return new ApiModuleDagger_ProvideLogProcessFactory(module, clientProvider);
  }

  public static ILogProcess provideLogProcess(ApiModuleDagger instance, APIClient client) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLogProcess(client));
  }
}
