/*
 * Builds the document-reading graph: the external reader's instance, the SDK's own
 * IDocumentReader, and presenters for MRZ scanning, RFID reading and document data preview. The
 * external reader flows into both the RFID and MRZ presenters, and the MRZ presenter also receives
 * the SDK's IDocumentReader, so both readers meet there. The external type is always written with
 * its full package name because the SDK's own DocumentReader is imported under the same simple
 * name. The custom views and DocumentReaderConfig are nullable and are forwarded as given.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import android.content.Context

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReader
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderConfig
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IDocumentReader
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IRegulaDatabaseService
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.IMrzScanPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.MrzScanPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.DocumentDataPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.IDocumentDataPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.IRfidReadPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.RfidReadPresenter
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.resource.IResourceService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

class DocumentReaderModuleDagger {

    /**
     * The method returns the object from the external class's Instance() call instead of
     * constructing a reader itself.
     */
    @Singleton
    fun provideRegulaDocumentReader(): com.ralnevio.documentreader.api.DocumentReader {
        return com.ralnevio.documentreader.api.DocumentReader.Instance()
    }

    /**
     * The document data presenter depends only on the performance manager.
     */
    fun provideDocumentDataPresenter(performanceManager: IPerformanceManager): IDocumentDataPresenter {
        return DocumentDataPresenter(performanceManager)
    }

    /**
     * The RFID presenter takes the external reader and internal storage directly, and unlike the
     * MRZ presenter it gets no configuration, terms or log services.
     */
    fun provideRfidReadPresenter(
        documentReaderCustomViews: DocumentReaderCustomViews?,
        transactionService: ITransactionService,
        performanceManager: IPerformanceManager,
        internalStorageReader: IInternalStorageReader,
        regulaDocumentReader: com.ralnevio.documentreader.api.DocumentReader,
        coroutineDispatcher: CoroutineDispatcher
    ): IRfidReadPresenter {
        return RfidReadPresenter(
            transactionService = transactionService,
            documentReaderCustomViews = documentReaderCustomViews,
            internalStorageReader = internalStorageReader,
            regulaReader = regulaDocumentReader,
            performanceManager = performanceManager,
            dispatcher = coroutineDispatcher
        )
    }

    /**
     * This method has the widest dependency set in this file: both readers, internal storage,
     * resources, configuration sources, and the transaction, terms and log services.
     */
    fun provideMrzScanPresenter (
        config: EnrolmentConfig,
        documentReaderCustomViews: DocumentReaderCustomViews?,
        documentReaderConfig: DocumentReaderConfig?,
        sdkConfigurations: ISdkConfigurations,
        performanceManager: IPerformanceManager,
        documentReader: IDocumentReader,
        resourcesService: IResourceService,
        transactionService: ITransactionService,
        termsConditionsService: ITermsConditionsService,
        logService: ILogService,
        internalStorageReader: IInternalStorageReader,
        regulaDocumentReader: com.ralnevio.documentreader.api.DocumentReader,
        configurationsManager: IConfigurationsManager,
        coroutineDispatcher: CoroutineDispatcher
    ): IMrzScanPresenter {
        // A null documentReaderConfig is passed through unchanged, so the presenter decides how to
        // act without one.
        return MrzScanPresenter(
            documentReaderConfig = documentReaderConfig,
            performanceManager = performanceManager,
            documentReaderCustomViews = documentReaderCustomViews,
            documentReader = documentReader,
            resourcesService = resourcesService,
            internalStorageReader = internalStorageReader,
            regulaDocumentReader = regulaDocumentReader,
            config = config,
            sdkConfigurations = sdkConfigurations,
            transactionService = transactionService,
            termsConditionsService = termsConditionsService,
            logService = logService,
            dispatcher = coroutineDispatcher,
            configurationsManager = configurationsManager
        )
    }


    /**
     * The SDK's own reader is built from the Android Context, the database service and a
     * CoroutineDispatcher of the same type that the presenters receive.
     */
    fun provideDocumentReader(
        context: Context,
        regulaDatabaseService: IRegulaDatabaseService,
        coroutineDispatcher: CoroutineDispatcher
    ): IDocumentReader {
        return DocumentReader(context,regulaDatabaseService, coroutineDispatcher)
    }
}
