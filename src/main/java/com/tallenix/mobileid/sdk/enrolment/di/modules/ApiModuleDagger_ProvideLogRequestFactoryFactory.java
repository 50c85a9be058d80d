/*
 * Supplies a LogRequestFactory by calling ApiModuleDagger.provideLogRequestFactory with no
 * arguments. This is the only factory in this package that needs nothing but the module.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.services.mobile.api.logs.factory.LogRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideLogRequestFactoryFactory implements Factory<LogRequestFactory> {
  public final ApiModuleDagger module;

  public ApiModuleDagger_ProvideLogRequestFactoryFactory(ApiModuleDagger module) {
    this.module = module;
  }

  @Override
  public LogRequestFactory get() {
    // No provider is consulted, so each call depends only on what the module's method returns.
    return provideLogRequestFactory(module);
  }

  public static ApiModuleDagger_ProvideLogRequestFactoryFactory create(ApiModuleDagger module) {
    return new ApiModuleDagger_ProvideLogRequestFactoryFactory(module);
  }

  public static LogRequestFactory provideLogRequestFactory(ApiModuleDagger instance) {
    // A null from the module becomes a NullPointerException rather than a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideLogRequestFactory());
  }
}
