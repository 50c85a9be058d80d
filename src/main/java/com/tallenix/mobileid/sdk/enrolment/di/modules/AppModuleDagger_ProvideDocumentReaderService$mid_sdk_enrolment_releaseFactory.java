/*
 * Supplies the document reader service to the dependency graph by taking a DocumentReaderConfig
 * and an IRouter from their providers and passing them to the app module's provider method. The
 * static create method builds the factory from the module and the two providers. get resolves both
 * dependencies on each call and delegates to the static provide method, which rejects a null
 * result.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderConfig;
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IDocumentReaderService;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleDagger_ProvideDocumentReaderService$mid_sdk_enrolment_releaseFactory implements Factory<IDocumentReaderService> {
  public final AppModuleDagger module;

  public final Provider<DocumentReaderConfig> configProvider;

  public final Provider<IRouter> routerProvider;

  public AppModuleDagger_ProvideDocumentReaderService$mid_sdk_enrolment_releaseFactory(
      AppModuleDagger module, Provider<DocumentReaderConfig> configProvider,
      Provider<IRouter> routerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public IDocumentReaderService get() {
    // Both providers are queried again on every call, config first and then router, so nothing is
    // cached here; any reuse depends on how the providers themselves are scoped.
    return provideDocumentReaderService$mid_sdk_enrolment_release(module, configProvider.get(), routerProvider.get());
  }

  public static AppModuleDagger_ProvideDocumentReaderService$mid_sdk_enrolment_releaseFactory create(
      AppModuleDagger module, Provider<DocumentReaderConfig> configProvider,
      Provider<IRouter> routerProvider) {
    return new AppModuleDagger_ProvideDocumentReaderService$mid_sdk_enrolment_releaseFactory(module, configProvider, routerProvider);
  }

  public static IDocumentReaderService provideDocumentReaderService$mid_sdk_enrolment_release(
      AppModuleDagger module, DocumentReaderConfig config, IRouter router) {
    return Preconditions.checkNotNullFromProvides(module.provideDocumentReaderService$mid_sdk_enrolment_release(config, router));
  }
}
