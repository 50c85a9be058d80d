/*
 * Supplies an IVBBase64 by calling ApiModuleDagger.provideVBBase64, which takes no arguments, so
 * this factory stores only the module and needs no providers.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.services.mobile.api.common.base64.IVBBase64;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleDagger_ProvideVBBase64Factory implements Factory<IVBBase64> {
  public final ApiModuleDagger module;

  public ApiModuleDagger_ProvideVBBase64Factory(ApiModuleDagger module) {
    this.module = module;
  }

  @Override
  public IVBBase64 get() {
    // Each call asks the module again.
    return provideVBBase64(module);
  }

  public static ApiModuleDagger_ProvideVBBase64Factory create(ApiModuleDagger module) {
    return new ApiModuleDagger_ProvideVBBase64Factory(module);
  }

  public static IVBBase64 provideVBBase64(ApiModuleDagger instance) {
    // A null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVBBase64());
  }
}
