/*
 * Sets up Sentry reporting. One event handler, built from the context, enrolment config and
 * preferences, backs both a before-send callback and an event processor. Both are registered on
 * the options of a separate Hub, which the performance manager then uses. Because the hub is built
 * from its own SentryOptions, its settings come only from this method.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import android.content.Context

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.logger.sentry.performance.PerformanceManager
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences
import com.tallenix.mobileid.sdk.enrolment.data.sentry.ISentryEventHandler
import com.tallenix.mobileid.sdk.enrolment.data.sentry.SentryBeforeSend
import com.tallenix.mobileid.sdk.enrolment.data.sentry.SentryEventHandler
import com.tallenix.mobileid.sdk.enrolment.data.sentry.SentryEventProcessor

import io.sentry.EventProcessor
import io.sentry.GsonSerializer
import io.sentry.Hub
import io.sentry.IHub
import io.sentry.SentryOptions

import javax.inject.Singleton

class EventLoggerModuleDagger {

    @Singleton
    fun provideSentryEventHandler(
        context: Context,
        config: EnrolmentConfig,
        sdkEnrolmentPreferences: ISdkEnrolmentPreferences
    ): ISentryEventHandler {
        return SentryEventHandler(context, config, sdkEnrolmentPreferences)
    }

    /**
     * The callback and the event processor below both delegate to the same handler instance.
     */
    @Singleton
    fun provideSentryBeforeSendCallback(sentryEventHandler: ISentryEventHandler): SentryOptions.BeforeSendCallback {
        return SentryBeforeSend(sentryEventHandler)
    }

    @Singleton
    fun provideSentryEventProcessor(sentryEventHandler: ISentryEventHandler): EventProcessor {
        return SentryEventProcessor(sentryEventHandler)
    }

    @Singleton
    fun provideHub(
        context: Context,
        sentryBeforeSendCallback: SentryOptions.BeforeSendCallback,
        sentryEventProcessor: EventProcessor
    ): IHub {
        val options = SentryOptions()
        options.dsn = "https://SENTRY_PUBLIC_KEY@sentry.example/0"
        // The serializer is set explicitly on the options before the Hub is created from them.
        options.setSerializer(GsonSerializer(options))
        // A sample rate of 1.0 samples every transaction the performance manager starts.
        options.tracesSampleRate = 1.0
        // Sentry runs this callback on each error event before sending it, and the callback may
        // modify or drop the event.
        options.setBeforeSend(sentryBeforeSendCallback)
        options.addEventProcessor(sentryEventProcessor)
        // The host app's package is excluded from in-app frames, while the SDK's own packages
        // below are included, so stack traces mark SDK code as in-app.
        options.addInAppExclude(context.packageName)
        options.addInAppInclude("com.tallenix.mobileid.sdk.enrolment")
        options.addInAppInclude("com.tallenix.mobileid.sdk.core")
        options.addInAppInclude("com.tallenix.mobileid.sdk.services")
        options.addInAppInclude("com.tallenix.http_client")
        options.addInAppInclude("com.tallenix.mobileid.core")
        return Hub(options)
    }

    /**
     * The performance manager reports through the hub built above and also reads the SDK
     * configurations.
     */
    @Singleton
    fun providePerformanceManager(
        hub: IHub,
        sdkConfigurations: ISdkConfigurations
    ): IPerformanceManager {
        return PerformanceManager(hub, sdkConfigurations)
    }
}
