/*
 * Builds the RFID read presenter from the document-reader module and null-checks the result. Its
 * inputs are custom views, the transaction service, the performance manager, a storage reader, the
 * library DocumentReader and a dispatcher. This is a narrower set than the MRZ scan helper: no
 * configs, no log, terms or resource services, and no IDocumentReader.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.ralnevio.documentreader.api.DocumentReader;
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.IRfidReadPresenter;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class DocumentReaderModuleDagger_ProvideRfidReadPresenterFactory implements Factory<IRfidReadPresenter> {
  // The parameters are passed to the module in the same order: views, transaction, performance,
  // storage, reader, dispatcher. A null result throws a NullPointerException.
  public static IRfidReadPresenter provideRfidReadPresenter(DocumentReaderModuleDagger instance,
      DocumentReaderCustomViews documentReaderCustomViews,
      ITransactionService transactionService, IPerformanceManager performanceManager,
      IInternalStorageReader storageReader, DocumentReader regulaReader,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideRfidReadPresenter(documentReaderCustomViews, transactionService, performanceManager, storageReader, regulaReader, dispatcher));
  }
}
