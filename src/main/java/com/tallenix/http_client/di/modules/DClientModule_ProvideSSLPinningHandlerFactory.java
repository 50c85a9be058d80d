/*
 * Builds the SSL pinning handler through DClientModule.provideSSLPinningHandler from the config
 * and the component's shared digester, chain handler and trust manager factory.
 */
package com.tallenix.http_client.di.modules;

import com.tallenix.http_client.config.APIConfig;
import com.tallenix.http_client.ssl_pinning.IChainHandler;
import com.tallenix.http_client.ssl_pinning.IMessageDigester;
import com.tallenix.http_client.ssl_pinning.ISSLPinningHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.TrustManagerFactory;

public abstract class DClientModule_ProvideSSLPinningHandlerFactory implements Factory<ISSLPinningHandler> {
    /**
     * A null result throws NullPointerException. Nothing here is cached, so each inject builds a
     * new handler on top of the same shared collaborators.
     */
    public static ISSLPinningHandler provideSSLPinningHandler(DClientModule instance, APIConfig apiConfig, IMessageDigester messageDigester, IChainHandler chainHandler, TrustManagerFactory trustManagerFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideSSLPinningHandler(apiConfig, messageDigester, chainHandler, trustManagerFactory));
    }
}
