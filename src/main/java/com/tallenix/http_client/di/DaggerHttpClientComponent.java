/*
 * Builds the HTTP client object graph for an APIClient from an APIConfig. A caller gets a Builder,
 * supplies the config through withApiConfig, and calls build, which pairs that config with a fresh
 * DClientModule inside a component. The component creates the executor service, message digest,
 * digester, chain handler, trust manager factory and log printer at most once each, through
 * DoubleCheck providers, and shares them across its inject calls. The request factory, header
 * interceptor, SSL pinning handler, request handler, pending-connections list, logger and HTTP
 * client are built again on each inject call from those shared parts and the config.
 */
package com.tallenix.http_client.di;

import com.tallenix.http_client.APIClient;
import com.tallenix.http_client.APIClient_MembersInjector;
import com.tallenix.http_client.config.APIConfig;
import com.tallenix.http_client.di.modules.DClientModule;
import com.tallenix.http_client.di.modules.DClientModule_ProvideChainHandlerFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvideExecutorServiceFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvideHttpHeadersInterceptorFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvideIRequestHandlerFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvideLogPrinterFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvideLoggerFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvideMessageDigestFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvideMessageDigesterFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvidePendingConnectionsListFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvideRequestFactory$vb_http_client_releaseFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvideSSLPinningHandlerFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvideTrustManagerFactoryFactory;
import com.tallenix.http_client.di.modules.DClientModule_ProvidesHttpClientFactory;
import com.tallenix.http_client.logger.ILogPrinter;
import com.tallenix.http_client.ssl_pinning.IChainHandler;
import com.tallenix.http_client.ssl_pinning.IMessageDigester;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;
import javax.net.ssl.TrustManagerFactory;

public abstract class DaggerHttpClientComponent {
    /**
     * Returns a new builder on each call, so builders share no state.
     */
    public static HttpClientComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements HttpClientComponent.Builder {
        /**
         * Stays null until withApiConfig is called, and build checks it.
         */
        public APIConfig config;

        @Override
        public Builder withApiConfig(APIConfig config) {
            // Rejects a null config at once with a NullPointerException, so a null never reaches
            // the component.
            this.config = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public HttpClientComponent build() {
            // Throws IllegalStateException when withApiConfig was never called, because inject
            // passes the config to several provider methods.
            Preconditions.checkBuilderRequirement(config, APIConfig.class);
            // Each build gets its own module and its own DoubleCheck providers, so two components
            // built from the same builder share no single instances.
            return new HttpClientComponentImpl(new DClientModule(), config);
        }
    }

    public static final class HttpClientComponentImpl implements HttpClientComponent {
        public final DClientModule module;
        public final APIConfig config;
        /**
         * The providers in these fields wrap their factories in DoubleCheck. DoubleCheck calls the
         * factory on the first get and returns that same instance afterwards, so every inject on
         * this component reuses one executor, digester, chain handler, trust manager factory and
         * log printer.
         */
        public final Provider<ExecutorService> executorServiceProvider;
        public final Provider<MessageDigest> provideMessageDigestProvider;
        public final Provider<IMessageDigester> provideMessageDigesterProvider;
        public final Provider<IChainHandler> provideChainHandlerProvider;
        public final Provider<TrustManagerFactory> provideTrustManagerFactoryProvider;
        public final Provider<ILogPrinter> provideLogPrinterProvider;

        /**
         * Only wires providers here, and no module method runs yet, so a failure to create any
         * shared part surfaces on the first inject.
         */
        public HttpClientComponentImpl(DClientModule module, APIConfig config) {
            this.module = module;
            this.config = config;
            this.executorServiceProvider = DoubleCheck.provider(DClientModule_ProvideExecutorServiceFactory.create(module));
            this.provideMessageDigestProvider = DoubleCheck.provider(DClientModule_ProvideMessageDigestFactory.create(module));
            // Passes the memoized digest provider rather than a digest, so the MessageDigest is
            // created only when the digester is first requested, and then only once.
            this.provideMessageDigesterProvider = DoubleCheck.provider(DClientModule_ProvideMessageDigesterFactory.create(module, provideMessageDigestProvider));
            this.provideChainHandlerProvider = DoubleCheck.provider(DClientModule_ProvideChainHandlerFactory.create(module));
            this.provideTrustManagerFactoryProvider = DoubleCheck.provider(DClientModule_ProvideTrustManagerFactoryFactory.create(module));
            this.provideLogPrinterProvider = DoubleCheck.provider(DClientModule_ProvideLogPrinterFactory.create(module));
        }

        @Override
        public void inject(APIClient apiClient) {
            // The request factory is built from the module and config on every inject call, and
            // nothing here caches it.
            APIClient_MembersInjector.injectRequestFactory(apiClient, DClientModule_ProvideRequestFactory$vb_http_client_releaseFactory.provideRequestFactory$vb_http_client_release(module, config));
            // Assembles the client from the bottom up. The header interceptor and the SSL pinning
            // handler, made from the shared digester, chain handler and trust manager factory,
            // feed the request handler. That handler goes to the client with the shared executor,
            // a new pending-connections list and a logger over the shared log printer. Java
            // evaluates arguments left to right, so the executor is fetched before the pinning
            // parts.
            APIClient_MembersInjector.injectHttpClient(apiClient, DClientModule_ProvidesHttpClientFactory.providesHttpClient(
                    module,
                    executorServiceProvider.get(),
                    DClientModule_ProvideIRequestHandlerFactory.provideIRequestHandler(
                            module,
                            config,
                            DClientModule_ProvideHttpHeadersInterceptorFactory.provideHttpHeadersInterceptor(module, config),
                            DClientModule_ProvideSSLPinningHandlerFactory.provideSSLPinningHandler(
                                    module,
                                    config,
                                    provideMessageDigesterProvider.get(),
                                    provideChainHandlerProvider.get(),
                                    provideTrustManagerFactoryProvider.get())
                    ),
                    DClientModule_ProvidePendingConnectionsListFactory.providePendingConnectionsList(module),
                    DClientModule_ProvideLoggerFactory.provideLogger(
                            module,
                            config,
                            provideLogPrinterProvider.get()
                    )
            ));
        }
    }
}
