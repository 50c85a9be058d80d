/*
 * Builds the boarding-pass object graph: a date provider, a converter built from SDK
 * configurations and that date provider, a parser and a scanner that both take the router, a
 * barcode analyzer for camera frames, an error mapper, and presenters for scanning, parsing and
 * preview. Only the date provider, parser and scanner are scoped @Singleton. Every other binding
 * is unscoped, so Dagger calls its method again on each injection, and each presenter gets its own
 * converter, error mapper and options. The scan presenter is the only consumer of the analyzer,
 * which it gets through the @Named qualifier declared on provideBarcodeDetectionHandler.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.enrolment.common.mlkit.handlers.BarcodeImageAnalyzer
import com.tallenix.mobileid.sdk.enrolment.common.mlkit.handlers.IBarcodeImageAnalyzer
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassConverter
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.date_provider.IDateProvider
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.date_provider.SystemDateProvider
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.parse.BoardingPassParser
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.parse.IBoardingPassParser
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan.BoardingPassScanner
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan.IBoardingPassScanner
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.BoardingPassCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.mapper.BoardingPassErrorMapper
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.mapper.IBoardingPassErrorMapper
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.parse.BoardingPassParserPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.parse.IBoardingPassParserPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.BoardingPassPreviewPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.IBoardingPassPreviewPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.BoardingPassScanPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.IBoardingPassScanPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.camera.CameraXImageAnalyzer
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Module
class BoardingPassModuleDagger {

    /**
     * The date provider is bound to the interface, so the converter depends only on IDateProvider,
     * and the component shares one instance with every converter it builds.
     */
    @Singleton
    @Provides
    fun provideDateProvider(): IDateProvider = SystemDateProvider()

    /**
     * The parser is a singleton, so it keeps the one IRouter it was built with for the component's
     * lifetime.
     */
    @Singleton
    @Provides
    fun provideBoardingPassParser(router: IRouter): IBoardingPassParser {
        return BoardingPassParser(router)
    }

    /**
     * The scanner, like the parser, is built once and holds the IRouter that the graph supplies.
     */
    @Singleton
    @Provides
    fun provideBoardingPassScanner(router: IRouter): IBoardingPassScanner {
        return BoardingPassScanner(router)
    }

    /**
     * These options are unscoped, so a new options object is built each time an analyzer is
     * requested. The formats are raw integer flags, and the builder combines them so that only
     * those formats are detected.
     */
    @Provides
    fun provideBarcodeDetectorOptions(): BarcodeScannerOptions {
        // PDF417, Aztec, QR code, Data Matrix
        return BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                2048,
                4096,
                256,
                16)
            .build()
    }

    @Named("barcodeDetectionHandler")
    @Provides
    fun provideBarcodeDetectionHandler(barcodeFormats: BarcodeScannerOptions): CameraXImageAnalyzer<IBarcodeImageAnalyzer> {
        // The concrete analyzer is widened to CameraXImageAnalyzer<IBarcodeImageAnalyzer>, the
        // exact type the qualified parameter below declares.
        return BarcodeImageAnalyzer(barcodeFormats)
    }

    /**
     * BoardingPassCustomViews is nullable, so the presenter is constructed with null when the
     * graph supplies no custom views.
     */
    @Provides
    fun provideBoardingPassScanPresenter(
        config: EnrolmentConfig,
        boardingPassCustomViews: BoardingPassCustomViews?,
        sdkConfigurations: ISdkConfigurations,
        configurationsManager: IConfigurationsManager,
        boardingPassConverter: BoardingPassConverter,
        performanceManager: IPerformanceManager,
        transactionService: ITransactionService,
        termsConditionsService: ITermsConditionsService,
        logService: ILogService,
        @Named("barcodeDetectionHandler") barcodeImageAnalyzer: CameraXImageAnalyzer<IBarcodeImageAnalyzer>,
        mapper: IBoardingPassErrorMapper,
        coroutineDispatcher: CoroutineDispatcher
    ): IBoardingPassScanPresenter {
        // Arguments are passed by name, so the constructor's parameter order can change without
        // touching this call. The parser presenter below gets the same services but no image
        // analyzer.
        return BoardingPassScanPresenter(
            boardingPassConverter = boardingPassConverter,
            performanceManager = performanceManager,
            imageAnalyzer = barcodeImageAnalyzer,
            errorMapper = mapper,
            boardingPassCustomViews = boardingPassCustomViews,
            dispatcher = coroutineDispatcher,
            sdkConfigurations = sdkConfigurations,
            config = config,
            termsConditionsService = termsConditionsService,
            logService = logService,
            transactionService = transactionService,
            configurationsManager = configurationsManager
        )
    }

    /**
     * This method takes the scan presenter's dependency set minus the barcode analyzer, since this
     * presenter works from already parsed data rather than camera frames.
     */
    @Provides
    fun provideBoardingBassParserPresenter(
        config: EnrolmentConfig,
        boardingPassCustomViews: BoardingPassCustomViews?,
        sdkConfigurations: ISdkConfigurations,
        boardingPassConverter: BoardingPassConverter,
        configurationsManager: IConfigurationsManager,
        performanceManager: IPerformanceManager,
        transactionService: ITransactionService,
        termsConditionsService: ITermsConditionsService,
        logService: ILogService,
        mapper: IBoardingPassErrorMapper,
        coroutineDispatcher: CoroutineDispatcher,
    ): IBoardingPassParserPresenter {
        // Here the converter goes to the constructor parameter named converter, not
        // boardingPassConverter as in the scan presenter.
        return BoardingPassParserPresenter(
            converter = boardingPassConverter,
            performanceManager = performanceManager,
            errorMapper = mapper,
            boardingPassCustomViews = boardingPassCustomViews,
            dispatcher = coroutineDispatcher,
            sdkConfigurations = sdkConfigurations,
            config = config,
            termsConditionsService = termsConditionsService,
            logService = logService,
            transactionService = transactionService,
            configurationsManager = configurationsManager
        )
    }

    /**
     * The preview presenter needs only the performance manager, and a new one is made per
     * injection.
     */
    @Provides
    fun provideBoardingPassPreviewPresenter(performanceManager: IPerformanceManager): IBoardingPassPreviewPresenter {
        return BoardingPassPreviewPresenter(performanceManager)
    }

    /**
     * The error mapper is unscoped and has no dependencies, so each presenter receives a separate
     * mapper.
     */
    @Provides
    fun provideErrorMapper(): IBoardingPassErrorMapper = BoardingPassErrorMapper()

    /**
     * The converter is unscoped, so each presenter gets a new converter, but all of them share the
     * singleton date provider.
     */
    @Provides
    fun provideBoardingPassConverter(
        sdkConfigurations: ISdkConfigurations,
        dateProvider: IDateProvider,
    ): BoardingPassConverter = BoardingPassConverter(sdkConfigurations, dateProvider)

}
