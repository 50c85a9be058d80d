/*
 * Passes the config, header interceptor and SSL pinning handler to
 * DClientModule.provideIRequestHandler and rejects a null result with a NullPointerException.
 */
package com.tallenix.http_client.di.modules;

import com.tallenix.http_client.config.APIConfig;
import com.tallenix.http_client.http_client.IRequestHandler;
import com.tallenix.http_client.interceptor.APIInterceptor;
import com.tallenix.http_client.ssl_pinning.ISSLPinningHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DClientModule_ProvideIRequestHandlerFactory implements Factory<IRequestHandler> {
    /**
     * inject builds both the interceptor and the pinning handler just before this call, and
     * nothing here caches the handler.
     */
    public static IRequestHandler provideIRequestHandler(DClientModule instance, APIConfig apiConfig, APIInterceptor interceptor, ISSLPinningHandler sslPinningHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideIRequestHandler(apiConfig, interceptor, sslPinningHandler));
    }
}
