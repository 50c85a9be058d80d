/*
 * Builds the Sentry IHub used for event logging from an Android context, a before-send callback
 * and an event processor, each taken from a provider. Each get call resolves the three providers
 * in the order context, callback, processor. The module then constructs the hub, and a null hub is
 * rejected. The performance-manager factory in this package takes this hub type as its input.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sentry.EventProcessor;
import io.sentry.IHub;
import io.sentry.SentryOptions.BeforeSendCallback;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventLoggerModuleDagger_ProvideHubFactory implements Factory<IHub> {
  public final EventLoggerModuleDagger module;

  public final Provider<Context> contextProvider;

  // Sentry calls a BeforeSendCallback for each event before sending it, and drops the event if the
  // callback returns null. The module decides how the callback is attached.
  public final Provider<BeforeSendCallback> beforeSendCallbackProvider;

  // An EventProcessor lets Sentry change or filter events during processing. It arrives through a
  // provider, so it is resolved only when get runs.
  public final Provider<EventProcessor> eventProcessorProvider;

  public EventLoggerModuleDagger_ProvideHubFactory(EventLoggerModuleDagger module,
      Provider<Context> contextProvider,
      Provider<BeforeSendCallback> beforeSendCallbackProvider,
      Provider<EventProcessor> eventProcessorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.beforeSendCallbackProvider = beforeSendCallbackProvider;
    this.eventProcessorProvider = eventProcessorProvider;
  }

  // This factory caches nothing, so each get call makes the module build a hub again from freshly
  // resolved inputs.
  @Override
  public IHub get() {
    return provideHub(module, contextProvider.get(), beforeSendCallbackProvider.get(), eventProcessorProvider.get());
  }

  // Returns a new factory each time, wired to the given module and to the three providers.
  public static EventLoggerModuleDagger_ProvideHubFactory create(EventLoggerModuleDagger module,
      Provider<Context> contextProvider,
      Provider<BeforeSendCallback> beforeSendCallbackProvider,
      Provider<EventProcessor> eventProcessorProvider) {
    return new EventLoggerModuleDagger_ProvideHubFactory(module, contextProvider, beforeSendCallbackProvider, eventProcessorProvider);
  }

  public static IHub provideHub(EventLoggerModuleDagger instance, Context context,
      BeforeSendCallback beforeSendCallback, EventProcessor eventProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideHub(context, beforeSendCallback, eventProcessor));
  }
}
