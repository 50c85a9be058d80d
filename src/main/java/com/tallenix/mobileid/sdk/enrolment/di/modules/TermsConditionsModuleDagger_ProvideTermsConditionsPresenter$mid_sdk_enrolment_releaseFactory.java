/*
 * Static-only helper that creates the terms and conditions presenter through the module. It takes
 * the EnrolmentConfig, the terms and conditions service and a coroutine dispatcher.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.ITermsConditionsPresenter;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class TermsConditionsModuleDagger_ProvideTermsConditionsPresenter$mid_sdk_enrolment_releaseFactory implements Factory<ITermsConditionsPresenter> {
  public static ITermsConditionsPresenter provideTermsConditionsPresenter$mid_sdk_enrolment_release(
      TermsConditionsModuleDagger module,
      EnrolmentConfig config, ITermsConditionsService termsConditionsService,
      CoroutineDispatcher dispatcher) {
    // The three arguments go through unchanged, in the order received, and a null presenter raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTermsConditionsPresenter$mid_sdk_enrolment_release(config, termsConditionsService, dispatcher));
  }
}
