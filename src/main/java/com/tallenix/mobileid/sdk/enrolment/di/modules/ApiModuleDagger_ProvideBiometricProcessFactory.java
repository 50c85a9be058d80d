/*
 * Supplies an IBiometricProcess by passing an APIClient to
 * ApiModuleDagger.provideBiometricProcess. Each get call asks clientProvider for a client and
 * hands it, with the stored module, to the static helper, which rejects a null result.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.http_client.APIClient;
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.IBiometricProcess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideBiometricProcessFactory implements Factory<IBiometricProcess> {
  // The module does the actual construction. The factory holds it for its whole lifetime and never
  // replaces it.
  public final ApiModuleDagger module;

  public final Provider<APIClient> clientProvider;

  public ApiModuleDagger_ProvideBiometricProcessFactory(ApiModuleDagger module,
      Provider<APIClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IBiometricProcess get() {
    return provideBiometricProcess(module, clientProvider.get());
  }

  public static ApiModuleDagger_ProvideBiometricProcessFactory create(ApiModuleDagger module,
      Provider<APIClient> clientProvider) {
    return new ApiModuleDagger_ProvideBiometricProcessFactory(module, clientProvider);
  }

  public static IBiometricProcess provideBiometricProcess(ApiModuleDagger instance,
      APIClient client) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // on this path never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricProcess(client));
  }
}
