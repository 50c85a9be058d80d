/*
 * Builds the document reader from the document-reader module using the Android context, a database
 * service and a coroutine dispatcher. It rejects a null result with a NullPointerException.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import android.content.Context;

import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IDocumentReader;
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IRegulaDatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class DocumentReaderModuleDagger_ProvideDocumentReaderFactory implements Factory<IDocumentReader> {
  // The Context is forwarded as given, so the caller of this helper decides which context reaches
  // the reader.
  public static IDocumentReader provideDocumentReader(DocumentReaderModuleDagger instance,
      Context context, IRegulaDatabaseService regulaDatabaseService, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentReader(context, regulaDatabaseService, dispatcher));
  }
}
