/*
 * Supplies a BiometricRequestFactory that the module builds around an IVBBase64 encoder. Each get
 * call first resolves an encoder from base64Provider, then passes it and the module to the static
 * helper, which checks the result for null.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.services.mobile.api.biometric.factory.BiometricRequestFactory;
import com.tallenix.mobileid.sdk.services.mobile.api.common.base64.IVBBase64;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideBiometricRequestFactoryFactory implements Factory<BiometricRequestFactory> {
  public final ApiModuleDagger module;

  // Nothing is requested from this provider until get runs, so constructing the factory creates no
  // encoder.
  public final Provider<IVBBase64> base64Provider;

  public ApiModuleDagger_ProvideBiometricRequestFactoryFactory(ApiModuleDagger module,
      Provider<IVBBase64> base64Provider) {
    this.module = module;
    this.base64Provider = base64Provider;
  }

  @Override
  public BiometricRequestFactory get() {
    return provideBiometricRequestFactory(module, base64Provider.get());
  }

  public static ApiModuleDagger_ProvideBiometricRequestFactoryFactory create(ApiModuleDagger module,
      Provider<IVBBase64> base64Provider) {
    return new ApiModuleDagger_ProvideBiometricRequestFactoryFactory(module, base64Provider);
  }

  // Callers that already hold an encoder can use this directly and skip the Provider lookup. A
  // null from the module raises NullPointerException here.
  public static BiometricRequestFactory provideBiometricRequestFactory(ApiModuleDagger instance,
      IVBBase64 base64) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricRequestFactory(base64));
  }
}
