/*
 * Final step of inject: hands the executor, request handler, pending-connections list and logger
 * to DClientModule.providesHttpClient and returns the client that is injected into APIClient.
 */
package com.tallenix.http_client.di.modules;

import com.tallenix.http_client.http_client.IHttpClient;
import com.tallenix.http_client.http_client.IHttpPendingConnectionsList;
import com.tallenix.http_client.http_client.IRequestHandler;
import com.tallenix.http_client.logger.ILogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public abstract class DClientModule_ProvidesHttpClientFactory implements Factory<IHttpClient> {
    /**
     * A null result throws NullPointerException. The executor is shared across injections, while
     * the other three arguments are built again for each call.
     */
    public static IHttpClient providesHttpClient(DClientModule instance, ExecutorService executorService, IRequestHandler requestHandler, IHttpPendingConnectionsList pendingConnectionsList, ILogger logger) {
        return Preconditions.checkNotNullFromProvides(instance.providesHttpClient(executorService, requestHandler, pendingConnectionsList, logger));
    }
}
