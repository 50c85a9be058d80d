/*
 * Supplies the Sentry before-send callback to the dependency graph. It resolves an
 * ISentryEventHandler from its provider and passes it to the module's
 * provideSentryBeforeSendCallback. get() goes through the static provideSentryBeforeSendCallback,
 * so the same wiring can also be called directly with a handler already in hand.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.sentry.ISentryEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sentry.SentryOptions;

import javax.inject.Provider;

public final class EventLoggerModuleDagger_ProvideSentryBeforeSendCallbackFactory implements Factory<SentryOptions.BeforeSendCallback> {
  public final EventLoggerModuleDagger module;

  public final Provider<ISentryEventHandler> handlerProvider;

  public EventLoggerModuleDagger_ProvideSentryBeforeSendCallbackFactory(
      EventLoggerModuleDagger module, Provider<ISentryEventHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SentryOptions.BeforeSendCallback get() {
    // The handler provider is queried on every call and nothing is cached in this class, so each
    // get() calls the module again.
    return provideSentryBeforeSendCallback(module, handlerProvider.get());
  }

  public static EventLoggerModuleDagger_ProvideSentryBeforeSendCallbackFactory create(
      EventLoggerModuleDagger module, Provider<ISentryEventHandler> handlerProvider) {
    return new EventLoggerModuleDagger_ProvideSentryBeforeSendCallbackFactory(module, handlerProvider);
  }

  public static SentryOptions.BeforeSendCallback provideSentryBeforeSendCallback(EventLoggerModuleDagger module,
      ISentryEventHandler handler) {
    // A null result from the module method is turned into a NullPointerException here rather than
    // handed on to consumers.
    return Preconditions.checkNotNullFromProvides(module.provideSentryBeforeSendCallback(handler));
  }
}
