/*
 * Creates the boarding-pass parser presenter by handing eleven collaborators to the module's
 * provider method. They range from enrolment config and custom views through the transaction,
 * terms and log services to the error mapper and a coroutine dispatcher. The class is abstract and
 * cannot be instantiated, so its static helper is the entry point and the caller supplies every
 * argument already resolved.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassConverter;
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.BoardingPassCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.mapper.IBoardingPassErrorMapper;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.parse.IBoardingPassParserPresenter;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class BoardingPassModuleDagger_ProvideBoardingBassParserPresenterFactory implements Factory<IBoardingPassParserPresenter> {
  // The converter comes before configurationsManager here but after it in the scan presenter
  // helper. Their types differ, so a mismatch against the module's signature fails to compile
  // rather than silently swapping the two.
  public static IBoardingPassParserPresenter provideBoardingBassParserPresenter(
      BoardingPassModuleDagger instance, EnrolmentConfig enrolmentConfig,
      BoardingPassCustomViews boardingPassCustomViews, ISdkConfigurations sdkConfigurations,
      BoardingPassConverter converter, IConfigurationsManager configurationsManager,
      IPerformanceManager performanceManager, ITransactionService transactionService,
      ITermsConditionsService termsConditionsService, ILogService logService,
      IBoardingPassErrorMapper errorMapper, CoroutineDispatcher dispatcher) {
    // A null presenter from the module raises a NullPointerException here, so this path never
    // yields a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideBoardingBassParserPresenter(enrolmentConfig, boardingPassCustomViews, sdkConfigurations, converter, configurationsManager, performanceManager, transactionService, termsConditionsService, logService, errorMapper, dispatcher));
  }
}
