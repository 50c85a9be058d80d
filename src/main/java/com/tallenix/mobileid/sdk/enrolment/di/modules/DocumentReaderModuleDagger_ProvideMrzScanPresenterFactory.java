/*
 * Creates the MRZ scan presenter from fourteen collaborators. They include configuration objects,
 * custom views, both IDocumentReader and the library DocumentReader, a storage reader, the
 * resource, transaction, terms and log services, and a dispatcher. The module method does the
 * construction; this helper only forwards the arguments and null-checks the result.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.ralnevio.documentreader.api.DocumentReader;
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader;
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager;
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderConfig;
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IDocumentReader;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.IMrzScanPresenter;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService;
import com.tallenix.mobileid.sdk.services.mobile.api.resource.IResourceService;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class DocumentReaderModuleDagger_ProvideMrzScanPresenterFactory implements Factory<IMrzScanPresenter> {
  // documentReader and regulaReader are different types. The first comes from this SDK's data
  // layer and the second from the external document-reader API package, so each can come from its
  // own reader helper here.
  public static IMrzScanPresenter provideMrzScanPresenter(DocumentReaderModuleDagger instance,
      EnrolmentConfig enrolmentConfig, DocumentReaderCustomViews documentReaderCustomViews,
      DocumentReaderConfig documentReaderConfig, ISdkConfigurations sdkConfigurations,
      IPerformanceManager performanceManager, IDocumentReader documentReader,
      IResourceService resourceService, ITransactionService transactionService,
      ITermsConditionsService termsConditionsService, ILogService logService,
      IInternalStorageReader storageReader, DocumentReader regulaReader,
      IConfigurationsManager configurationsManager, CoroutineDispatcher dispatcher) {
    // Of the document-reader helpers here, only this one receives IResourceService. A null
    // presenter from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMrzScanPresenter(enrolmentConfig, documentReaderCustomViews, documentReaderConfig, sdkConfigurations, performanceManager, documentReader, resourceService, transactionService, termsConditionsService, logService, storageReader, regulaReader, configurationsManager, dispatcher));
  }
}
