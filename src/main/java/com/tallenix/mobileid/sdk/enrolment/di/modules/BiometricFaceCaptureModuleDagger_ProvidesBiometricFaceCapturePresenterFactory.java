/*
 * Assembles the biometric face capture presenter from eleven resolved inputs: enrolment config,
 * custom views, SDK configurations, storage reader, configurations manager, performance manager,
 * the transaction, liveness, terms-and-conditions and log services, and a coroutine dispatcher.
 * The class holds no state and is abstract, so callers resolve each dependency and call the static
 * method. That method passes the inputs in this order to the module and turns a null return into a
 * NullPointerException.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader;
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.IBiometricFaceCapturePresenter;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews;
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.ICheckLivenessService;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class BiometricFaceCaptureModuleDagger_ProvidesBiometricFaceCapturePresenterFactory implements Factory<IBiometricFaceCapturePresenter> {
  public static IBiometricFaceCapturePresenter providesBiometricFaceCapturePresenter(
      BiometricFaceCaptureModuleDagger module, EnrolmentConfig enrolmentConfig,
      BiometricFaceCaptureCustomViews customViews, ISdkConfigurations sdkConfigurations,
      IInternalStorageReader internalStorageReader, IConfigurationsManager configurationsManager,
      IPerformanceManager performanceManager, ITransactionService transactionService,
      ICheckLivenessService checkLivenessService, ITermsConditionsService termsConditionsService,
      ILogService logService, CoroutineDispatcher dispatcher) {
    // To add a presenter dependency, extend both this signature and the module method at the same
    // position; this module call is the only place the values are used.
    return Preconditions.checkNotNullFromProvides(module.providesBiometricFaceCapturePresenter(enrolmentConfig, customViews, sdkConfigurations, internalStorageReader, configurationsManager, performanceManager, transactionService, checkLivenessService, termsConditionsService, logService, dispatcher));
  }
}
