/*
 * Assembles the boarding-pass scan presenter from twelve collaborators and returns the module's
 * result after a null check. It takes every input of the parser presenter helper plus the camera
 * image analyzer that wraps barcode detection. That extra input is what ties the camera pipeline
 * to this presenter.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.common.mlkit.handlers.IBarcodeImageAnalyzer;
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassConverter;
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.BoardingPassCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.mapper.IBoardingPassErrorMapper;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.IBoardingPassScanPresenter;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.camera.CameraXImageAnalyzer;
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
public abstract class BoardingPassModuleDagger_ProvideBoardingPassScanPresenterFactory implements Factory<IBoardingPassScanPresenter> {
  // barcodeDetectionHandler has exactly the type the barcode-detection-handler helper returns,
  // CameraXImageAnalyzer of IBarcodeImageAnalyzer, so that result can be passed in unchanged. Java
  // generics are invariant, so any other type argument would not compile.
  public static IBoardingPassScanPresenter provideBoardingPassScanPresenter(
      BoardingPassModuleDagger instance, EnrolmentConfig enrolmentConfig,
      BoardingPassCustomViews boardingPassCustomViews, ISdkConfigurations sdkConfigurations,
      IConfigurationsManager configurationsManager, BoardingPassConverter converter,
      IPerformanceManager performanceManager, ITransactionService transactionService,
      ITermsConditionsService termsConditionsService, ILogService logService,
      CameraXImageAnalyzer<IBarcodeImageAnalyzer> barcodeDetectionHandler,
      IBoardingPassErrorMapper errorMapper, CoroutineDispatcher dispatcher) {
    // Arguments go to the module in declaration order. A null presenter from the module raises a
    // NullPointerException before anything receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideBoardingPassScanPresenter(enrolmentConfig, boardingPassCustomViews, sdkConfigurations, configurationsManager, converter, performanceManager, transactionService, termsConditionsService, logService, barcodeDetectionHandler, errorMapper, dispatcher));
  }
}
