/*
 * Builds a database service for the document reader from six dependencies: an Android Context, the
 * reader configuration, the configurations manager, SDK preferences, a DocumentReader instance and
 * a coroutine dispatcher. The factory holds the app module and one provider for each dependency.
 * get resolves all six and passes them, in a fixed order, to the static provide method, which
 * calls the module and rejects a null result. create only wraps the constructor, so when a
 * dependency is added or removed, the fields, the constructor, create and both provide methods
 * must all change together.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import android.content.Context;

import com.ralnevio.documentreader.api.DocumentReader;
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager;
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderConfig;
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IRegulaDatabaseService;
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModuleDagger_ProvideRegulaDatabaseService$mid_sdk_enrolment_releaseFactory implements Factory<IRegulaDatabaseService> {
  public final AppModuleDagger module;

  public final Provider<Context> contextProvider;

  public final Provider<DocumentReaderConfig> configProvider;

  public final Provider<IConfigurationsManager> configurationsManagerProvider;

  public final Provider<ISdkEnrolmentPreferences> preferencesProvider;

  public final Provider<DocumentReader> readerProvider;

  /**
   * Like the other providers, this one is read only inside get, so changing the bound dispatcher
   * changes what each new service instance receives.
   */
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public AppModuleDagger_ProvideRegulaDatabaseService$mid_sdk_enrolment_releaseFactory(
      AppModuleDagger module, Provider<Context> contextProvider,
      Provider<DocumentReaderConfig> configProvider,
      Provider<IConfigurationsManager> configurationsManagerProvider,
      Provider<ISdkEnrolmentPreferences> preferencesProvider,
      Provider<DocumentReader> readerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.configurationsManagerProvider = configurationsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.readerProvider = readerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public IRegulaDatabaseService get() {
    // Java evaluates arguments from left to right, so any provider with side effects on first
    // access runs in this order: context, config, configurations manager, preferences, reader,
    // dispatcher.
    return provideRegulaDatabaseService$mid_sdk_enrolment_release(module, contextProvider.get(), configProvider.get(), configurationsManagerProvider.get(), preferencesProvider.get(), readerProvider.get(), dispatcherProvider.get());
  }

  public static AppModuleDagger_ProvideRegulaDatabaseService$mid_sdk_enrolment_releaseFactory create(
      AppModuleDagger module, Provider<Context> contextProvider,
      Provider<DocumentReaderConfig> configProvider,
      Provider<IConfigurationsManager> configurationsManagerProvider,
      Provider<ISdkEnrolmentPreferences> preferencesProvider,
      Provider<DocumentReader> readerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AppModuleDagger_ProvideRegulaDatabaseService$mid_sdk_enrolment_releaseFactory(module, contextProvider, configProvider, configurationsManagerProvider, preferencesProvider, readerProvider, dispatcherProvider);
  }

  public static IRegulaDatabaseService provideRegulaDatabaseService$mid_sdk_enrolment_release(
      AppModuleDagger module, Context context, DocumentReaderConfig config,
      IConfigurationsManager configurationsManager, ISdkEnrolmentPreferences preferences,
      DocumentReader reader, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(module.provideRegulaDatabaseService$mid_sdk_enrolment_release(context, config, configurationsManager, preferences, reader, dispatcher));
  }
}
