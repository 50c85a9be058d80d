/*
 * Provides the SDK configurations from the face capture module, which needs no other dependency.
 * Unlike the abstract factories beside it, this one is concrete: create stores the module, and
 * each get goes through the static provide method and calls the module method again without
 * caching.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory implements Factory<ISdkConfigurations> {
  public final BiometricFaceCaptureModuleDagger module;

  public BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory(
      BiometricFaceCaptureModuleDagger module) {
    this.module = module;
  }

  @Override
  public ISdkConfigurations get() {
    return provideSdkConfigurations(module);
  }

  public static BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory create(
      BiometricFaceCaptureModuleDagger module) {
    return new BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory(module);
  }

  public static ISdkConfigurations provideSdkConfigurations(BiometricFaceCaptureModuleDagger module) {
    return Preconditions.checkNotNullFromProvides(module.provideSdkConfigurations());
  }
}
