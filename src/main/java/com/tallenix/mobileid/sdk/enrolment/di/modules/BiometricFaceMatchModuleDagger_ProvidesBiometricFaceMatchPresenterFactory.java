/*
 * Assembles the face match presenter from eleven resolved inputs: enrolment config, custom views,
 * SDK configurations, file manager, performance manager, configurations manager, the transaction,
 * biometric, terms-and-conditions and log services, and a coroutine dispatcher. It follows the
 * face capture presenter factory, but takes a file manager and a biometric service where that one
 * takes a storage reader and a liveness service, and it puts the performance and configurations
 * managers in the opposite order. Only the static method can be used; it passes the values in
 * order to the face match module and throws if the presenter is null.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager;
import com.tallenix.mobileid.sdk.enrolment.data.storage.IFileManager;
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.IFaceMatchPresenter;
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.customViews.BiometricFaceMatchCustomViews;
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.IBiometricService;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class BiometricFaceMatchModuleDagger_ProvidesBiometricFaceMatchPresenterFactory implements Factory<IFaceMatchPresenter> {
  public static IFaceMatchPresenter providesBiometricFaceMatchPresenter(
      BiometricFaceMatchModuleDagger module, EnrolmentConfig enrolmentConfig,
      BiometricFaceMatchCustomViews customViews, ISdkConfigurations sdkConfigurations,
      IFileManager fileManager, IPerformanceManager performanceManager,
      IConfigurationsManager configurationsManager, ITransactionService transactionService,
      IBiometricService biometricService, ITermsConditionsService termsConditionsService,
      ILogService logService, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(module.providesBiometricFaceMatchPresenter(enrolmentConfig, customViews, sdkConfigurations, fileManager, performanceManager, configurationsManager, transactionService, biometricService, termsConditionsService, logService, dispatcher));
  }
}
