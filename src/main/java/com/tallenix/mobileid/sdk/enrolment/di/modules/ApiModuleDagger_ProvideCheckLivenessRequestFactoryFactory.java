/*
 * Supplies a CheckLivenessRequestFactory that the module builds around an IVBBase64 encoder. get
 * resolves the encoder from base64Provider on each call, then delegates to the static helper,
 * which checks the module's result for null.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.services.mobile.api.common.base64.IVBBase64;
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.factory.CheckLivenessRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideCheckLivenessRequestFactoryFactory implements Factory<CheckLivenessRequestFactory> {
  public final ApiModuleDagger module;

  public final Provider<IVBBase64> base64Provider;

  public ApiModuleDagger_ProvideCheckLivenessRequestFactoryFactory(ApiModuleDagger module,
      Provider<IVBBase64> base64Provider) {
    this.module = module;
    this.base64Provider = base64Provider;
  }

  @Override
  public CheckLivenessRequestFactory get() {
    // The encoder is resolved only here, never in the constructor, so an encoder that fails to
    // build surfaces on the first get rather than at wiring time.
    return provideCheckLivenessRequestFactory(module, base64Provider.get());
  }

  public static ApiModuleDagger_ProvideCheckLivenessRequestFactoryFactory create(
      ApiModuleDagger module, Provider<IVBBase64> base64Provider) {
    return new ApiModuleDagger_ProvideCheckLivenessRequestFactoryFactory(module, base64Provider);
  }

  // Callers that already hold an encoder can call this directly. A null from the module raises
  // NullPointerException instead of being returned.
  public static CheckLivenessRequestFactory provideCheckLivenessRequestFactory(
      ApiModuleDagger instance, IVBBase64 base64) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckLivenessRequestFactory(base64));
  }
}
