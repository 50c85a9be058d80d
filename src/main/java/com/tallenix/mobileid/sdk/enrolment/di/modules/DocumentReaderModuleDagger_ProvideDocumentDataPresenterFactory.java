/*
 * Gets the document data presenter from the document-reader module, given only a performance
 * manager. A null result becomes a NullPointerException at the point of the call.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.IDocumentDataPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class DocumentReaderModuleDagger_ProvideDocumentDataPresenterFactory implements Factory<IDocumentDataPresenter> {
  public static IDocumentDataPresenter provideDocumentDataPresenter(
      DocumentReaderModuleDagger instance, IPerformanceManager performanceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentDataPresenter(performanceManager));
  }
}
