/*
 * Supplies the TermsConditionsRequestFactory from
 * ApiModuleDagger.provideTermsConditionsRequestFactory; that method takes no parameters, so the
 * module is the only state this factory keeps.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.factory.TermsConditionsRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleDagger_ProvideTermsConditionsRequestFactoryFactory implements Factory<TermsConditionsRequestFactory> {
  public final ApiModuleDagger module;

  public ApiModuleDagger_ProvideTermsConditionsRequestFactoryFactory(ApiModuleDagger module) {
    this.module = module;
  }

  @Override
  public TermsConditionsRequestFactory get() {
    // Every call asks the module again; whether one shared object or a new one comes back is
    // decided by the module method.
    return provideTermsConditionsRequestFactory(module);
  }

  public static ApiModuleDagger_ProvideTermsConditionsRequestFactoryFactory create(
      ApiModuleDagger module) {
    return new ApiModuleDagger_ProvideTermsConditionsRequestFactoryFactory(module);
  }

  public static TermsConditionsRequestFactory provideTermsConditionsRequestFactory(
      ApiModuleDagger instance) {
    // Fails with NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideTermsConditionsRequestFactory());
  }
}
