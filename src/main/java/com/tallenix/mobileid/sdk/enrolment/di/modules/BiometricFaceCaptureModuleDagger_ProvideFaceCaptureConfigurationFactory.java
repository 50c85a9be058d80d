/*
 * Turns the SDK configurations into FaceCaptureConfigurations through the face capture module. The
 * class is abstract and has no get body, so only its static method is used, and a null result from
 * the module raises a NullPointerException.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations;
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BiometricFaceCaptureModuleDagger_ProvideFaceCaptureConfigurationFactory implements Factory<FaceCaptureConfigurations> {
  public static FaceCaptureConfigurations provideFaceCaptureConfiguration(
      BiometricFaceCaptureModuleDagger module, ISdkConfigurations sdkConfigurations) {
    return Preconditions.checkNotNullFromProvides(module.provideFaceCaptureConfiguration(sdkConfigurations));
  }
}
