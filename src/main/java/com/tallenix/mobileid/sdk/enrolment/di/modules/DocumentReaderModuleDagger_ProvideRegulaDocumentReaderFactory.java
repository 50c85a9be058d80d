/*
 * Provides the library DocumentReader through the document-reader module with no inputs. The
 * factory holds only the module, so each get call re-invokes the module method and null-checks
 * what comes back.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.ralnevio.documentreader.api.DocumentReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentReaderModuleDagger_ProvideRegulaDocumentReaderFactory implements Factory<DocumentReader> {
  public final DocumentReaderModuleDagger module;

  public DocumentReaderModuleDagger_ProvideRegulaDocumentReaderFactory(
      DocumentReaderModuleDagger module) {
    this.module = module;
  }

  // This factory keeps no instance, so whether repeated calls yield one shared reader depends on
  // the module method.
  @Override
  public DocumentReader get() {
    return provideRegulaDocumentReader(module);
  }

  public static DocumentReaderModuleDagger_ProvideRegulaDocumentReaderFactory create(
      DocumentReaderModuleDagger module) {
    return new DocumentReaderModuleDagger_ProvideRegulaDocumentReaderFactory(module);
  }

  // The reader returned here has the DocumentReader type that both the MRZ scan and RFID read
  // presenter helpers take.
  public static DocumentReader provideRegulaDocumentReader(DocumentReaderModuleDagger instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegulaDocumentReader());
  }
}
