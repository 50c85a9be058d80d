/*
 * Supplies an IConfigurationsProcess by handing an APIClient to
 * ApiModuleDagger.provideConfigurationsProcess. Each get call resolves a client, passes it with
 * the stored module to the static helper, and the helper rejects a null result.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.http_client.APIClient;
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.IConfigurationsProcess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideConfigurationsProcessFactory implements Factory<IConfigurationsProcess> {
  public final ApiModuleDagger module;

  // This provider is not queried at construction. It is called once for every get call.
  public final Provider<APIClient> clientProvider;

  public ApiModuleDagger_ProvideConfigurationsProcessFactory(ApiModuleDagger module,
      Provider<APIClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IConfigurationsProcess get() {
    return provideConfigurationsProcess(module, clientProvider.get());
  }

  public static ApiModuleDagger_ProvideConfigurationsProcessFactory create(ApiModuleDagger module,
      Provider<APIClient> clientProvider) {
    return new ApiModuleDagger_ProvideConfigurationsProcessFactory(module, clientProvider);
  }

  public static IConfigurationsProcess provideConfigurationsProcess(ApiModuleDagger instance,
      APIClient client) {
    // checkNotNullFromProvides converts a null from the module into a NullPointerException, so no
    // caller sees a null process.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationsProcess(client));
  }
}
