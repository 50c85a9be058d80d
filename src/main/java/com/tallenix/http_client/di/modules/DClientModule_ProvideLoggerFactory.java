/*
 * Calls DClientModule.provideLogger with the config and the shared log printer, and rejects a null
 * result with a NullPointerException; inject calls it once per injection, so each client gets a
 * logger built on that call.
 */
package com.tallenix.http_client.di.modules;

import com.tallenix.http_client.config.APIConfig;
import com.tallenix.http_client.logger.ILogPrinter;
import com.tallenix.http_client.logger.ILogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DClientModule_ProvideLoggerFactory implements Factory<ILogger> {
    public static ILogger provideLogger(DClientModule instance, APIConfig apiConfig, ILogPrinter logPrinter) {
        return Preconditions.checkNotNullFromProvides(instance.provideLogger(apiConfig, logPrinter));
    }
}
