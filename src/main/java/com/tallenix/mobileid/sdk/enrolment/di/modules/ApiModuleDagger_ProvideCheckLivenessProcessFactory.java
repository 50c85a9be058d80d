/*
 * Supplies an ICheckLivenessProcess by passing an APIClient to
 * ApiModuleDagger.provideCheckLivenessProcess. Each get call resolves a client and forwards it,
 * with the stored module, to the static helper, which rejects a null result.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.http_client.APIClient;
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.ICheckLivenessProcess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideCheckLivenessProcessFactory implements Factory<ICheckLivenessProcess> {
  public final ApiModuleDagger module;

  public final Provider<APIClient> clientProvider;

  public ApiModuleDagger_ProvideCheckLivenessProcessFactory(ApiModuleDagger module,
      Provider<APIClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ICheckLivenessProcess get() {
    // clientProvider.get runs on every call, so whether separate liveness processes share one
    // client depends on how that provider is scoped.
    return provideCheckLivenessProcess(module, clientProvider.get());
  }

  public static ApiModuleDagger_ProvideCheckLivenessProcessFactory create(ApiModuleDagger module,
      Provider<APIClient> clientProvider) {
    return new ApiModuleDagger_ProvideCheckLivenessProcessFactory(module, clientProvider);
  }

  public static ICheckLivenessProcess provideCheckLivenessProcess(ApiModuleDagger instance,
      APIClient client) {
    // Throws NullPointerException if the module returns null rather than passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckLivenessProcess(client));
  }
}
