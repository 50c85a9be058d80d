/*
 * Wraps the module's provideSentryEventProcessor so the graph can obtain a Sentry EventProcessor
 * built around an ISentryEventHandler. get() resolves the handler and passes it to the static
 * method, which also serves callers that already hold a handler.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.sentry.ISentryEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sentry.EventProcessor;

import javax.inject.Provider;

public final class EventLoggerModuleDagger_ProvideSentryEventProcessorFactory implements Factory<EventProcessor> {
  public final EventLoggerModuleDagger module;

  public final Provider<ISentryEventHandler> handlerProvider;

  public EventLoggerModuleDagger_ProvideSentryEventProcessorFactory(EventLoggerModuleDagger module,
      Provider<ISentryEventHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public EventProcessor get() {
    // Each call resolves the handler anew and calls the module again, with no caching in this
    // factory.
    return provideSentryEventProcessor(module, handlerProvider.get());
  }

  public static EventLoggerModuleDagger_ProvideSentryEventProcessorFactory create(
      EventLoggerModuleDagger module, Provider<ISentryEventHandler> handlerProvider) {
    return new EventLoggerModuleDagger_ProvideSentryEventProcessorFactory(module, handlerProvider);
  }

  public static EventProcessor provideSentryEventProcessor(EventLoggerModuleDagger module,
      ISentryEventHandler handler) {
    // A null EventProcessor from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSentryEventProcessor(handler));
  }
}
