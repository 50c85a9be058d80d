/*
 * Produces the ISentryEventHandler from three inputs, each pulled from its own provider: an
 * Android Context, the EnrolmentConfig and the enrolment preferences. get() resolves them and
 * delegates to the static provideSentryEventHandler, which calls the module and null-checks the
 * result. The handler type it yields is the input taken by the before-send callback and event
 * processor factories in this package.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import android.content.Context;

import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences;
import com.tallenix.mobileid.sdk.enrolment.data.sentry.ISentryEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventLoggerModuleDagger_ProvideSentryEventHandlerFactory implements Factory<ISentryEventHandler> {
  public final EventLoggerModuleDagger module;

  public final Provider<Context> contextProvider;

  public final Provider<EnrolmentConfig> configProvider;

  public final Provider<ISdkEnrolmentPreferences> preferencesProvider;

  public EventLoggerModuleDagger_ProvideSentryEventHandlerFactory(EventLoggerModuleDagger module,
      Provider<Context> contextProvider, Provider<EnrolmentConfig> configProvider,
      Provider<ISdkEnrolmentPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ISentryEventHandler get() {
    // The providers are resolved in argument order on every call: Context first, then config, then
    // preferences. Nothing is cached in this class.
    return provideSentryEventHandler(module, contextProvider.get(), configProvider.get(), preferencesProvider.get());
  }

  public static EventLoggerModuleDagger_ProvideSentryEventHandlerFactory create(
      EventLoggerModuleDagger module, Provider<Context> contextProvider,
      Provider<EnrolmentConfig> configProvider, Provider<ISdkEnrolmentPreferences> preferencesProvider) {
    return new EventLoggerModuleDagger_ProvideSentryEventHandlerFactory(module, contextProvider, configProvider, preferencesProvider);
  }

  public static ISentryEventHandler provideSentryEventHandler(EventLoggerModuleDagger module,
      Context context, EnrolmentConfig config, ISdkEnrolmentPreferences preferences) {
    // Throws NullPointerException if the module returns null, so callers of get() never receive a
    // null handler.
    return Preconditions.checkNotNullFromProvides(module.provideSentryEventHandler(context, config, preferences));
  }
}
