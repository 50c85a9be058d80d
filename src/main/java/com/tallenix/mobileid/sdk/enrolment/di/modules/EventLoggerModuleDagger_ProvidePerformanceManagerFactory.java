/*
 * Produces the IPerformanceManager from the event-logger module by pairing a Sentry hub with the
 * SDK configurations, both fetched from providers when get runs. The hub input is the type the hub
 * factory in this package yields, so this factory sits downstream of it. Several presenter helpers
 * in turn take the resulting performance manager.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sentry.IHub;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventLoggerModuleDagger_ProvidePerformanceManagerFactory implements Factory<IPerformanceManager> {
  public final EventLoggerModuleDagger module;

  public final Provider<IHub> hubProvider;

  public final Provider<ISdkConfigurations> configurationsProvider;

  public EventLoggerModuleDagger_ProvidePerformanceManagerFactory(
      EventLoggerModuleDagger module, Provider<IHub> hubProvider,
      Provider<ISdkConfigurations> configurationsProvider) {
    this.module = module;
    this.hubProvider = hubProvider;
    this.configurationsProvider = configurationsProvider;
  }

  // The hub provider is queried before the configurations provider, and both are resolved on every
  // call. Nothing is cached, so each call builds a new manager from whatever the providers return
  // at that moment.
  @Override
  public IPerformanceManager get() {
    return providePerformanceManager(module, hubProvider.get(), configurationsProvider.get());
  }

  public static EventLoggerModuleDagger_ProvidePerformanceManagerFactory create(
      EventLoggerModuleDagger module, Provider<IHub> hubProvider,
      Provider<ISdkConfigurations> configurationsProvider) {
    return new EventLoggerModuleDagger_ProvidePerformanceManagerFactory(module, hubProvider, configurationsProvider);
  }

  // A direct entry that takes already resolved values. It throws a NullPointerException if the
  // module returns null.
  public static IPerformanceManager providePerformanceManager(EventLoggerModuleDagger instance,
      IHub hub, ISdkConfigurations sdkConfigurations) {
    return Preconditions.checkNotNullFromProvides(instance.providePerformanceManager(hub, sdkConfigurations));
  }
}
