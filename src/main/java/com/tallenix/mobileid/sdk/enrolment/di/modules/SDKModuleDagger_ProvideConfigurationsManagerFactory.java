/*
 * Builds the IConfigurationsManager from the configurations service, the enrolment preferences and
 * a coroutine dispatcher. Each is held as a provider and resolved only when get() runs, so none of
 * them is created until the manager itself is requested. get() passes the three resolved values to
 * the static provideConfigurationsManager, which calls the module and rejects a null result.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager;
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences;
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.IConfigurationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SDKModuleDagger_ProvideConfigurationsManagerFactory implements Factory<IConfigurationsManager> {
  public final SDKModuleDagger module;

  public final Provider<IConfigurationsService> serviceProvider;

  public final Provider<ISdkEnrolmentPreferences> preferencesProvider;

  /**
   * The same module type also exposes provideDispatcher, which
   * SDKModuleDagger_ProvideDispatcherFactory wraps as a CoroutineDispatcher source.
   */
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SDKModuleDagger_ProvideConfigurationsManagerFactory(SDKModuleDagger module,
      Provider<IConfigurationsService> serviceProvider,
      Provider<ISdkEnrolmentPreferences> preferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public IConfigurationsManager get() {
    // Providers are queried in service, preferences, dispatcher order on each call. The result is
    // not kept, so every get() reaches the module again.
    return provideConfigurationsManager(module, serviceProvider.get(), preferencesProvider.get(), dispatcherProvider.get());
  }

  public static SDKModuleDagger_ProvideConfigurationsManagerFactory create(SDKModuleDagger module,
      Provider<IConfigurationsService> serviceProvider,
      Provider<ISdkEnrolmentPreferences> preferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SDKModuleDagger_ProvideConfigurationsManagerFactory(module, serviceProvider, preferencesProvider, dispatcherProvider);
  }

  public static IConfigurationsManager provideConfigurationsManager(SDKModuleDagger module,
      IConfigurationsService service, ISdkEnrolmentPreferences preferences,
      CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideConfigurationsManager(service, preferences, dispatcher));
  }
}
