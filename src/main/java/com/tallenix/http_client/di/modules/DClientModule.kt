/*
 * Dagger module that turns one bound APIConfig into the HTTP client object graph. Config fields
 * feed the request factory, header interceptor, logger level, request timeouts and pinned
 * certificates. The SSL pinning handler combines a SHA-256 digester, a chain handler and the
 * default trust manager factory. The request handler wraps that pinning handler, and
 * HttpClientFactory joins the request handler with the thread pool, a pending-connection list and
 * the logger into an IHttpClient. Providers marked Singleton yield one shared object per
 * component, while the others build a new object on every injection.
 */
package com.tallenix.http_client.di.modules

import com.tallenix.http_client.config.APIConfig
import com.tallenix.http_client.http_client.HttpClientFactory
import com.tallenix.http_client.http_client.HttpPendingConnectionsList
import com.tallenix.http_client.http_client.IHttpClient
import com.tallenix.http_client.http_client.IHttpPendingConnectionsList
import com.tallenix.http_client.http_client.IRequestHandler
import com.tallenix.http_client.http_client.RequestHandler
import com.tallenix.http_client.interceptor.APIInterceptor
import com.tallenix.http_client.interceptor.HttpHeadersInterceptor
import com.tallenix.http_client.logger.ILogPrinter
import com.tallenix.http_client.logger.ILogger
import com.tallenix.http_client.logger.LogPrinter
import com.tallenix.http_client.logger.Logger
import com.tallenix.http_client.request.IRequestFactory
import com.tallenix.http_client.request.RequestFactory
import com.tallenix.http_client.ssl_pinning.ChainHandler
import com.tallenix.http_client.ssl_pinning.IChainHandler
import com.tallenix.http_client.ssl_pinning.IMessageDigester
import com.tallenix.http_client.ssl_pinning.ISSLPinningHandler
import com.tallenix.http_client.ssl_pinning.MessageDigester
import com.tallenix.http_client.ssl_pinning.SSLPinningHandler
import dagger.Module
import dagger.Provides
import java.security.KeyStore
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Singleton
import javax.net.ssl.TrustManagerFactory

@Module
internal class DClientModule {

    companion object

    @Provides
    @JvmName("provideRequestFactory\$vb_http_client_release")
    internal fun provideRequestFactory(apiConfig: APIConfig): IRequestFactory {
        return RequestFactory(
            apiConfig
        )
    }

    @Provides
    fun provideHttpHeadersInterceptor(apiConfig: APIConfig): APIInterceptor {
        return HttpHeadersInterceptor(
            headers = apiConfig.headers
        )
    }

    @Provides
    fun provideLogger(apiConfig: APIConfig, loggerPrinter: ILogPrinter): ILogger {
        return Logger(
            apiLogLevel = apiConfig.logLevel,
            printer = loggerPrinter
        )
    }

    @Provides
    fun provideIRequestHandler(
        apiConfig: APIConfig,
        apiInterceptor: APIInterceptor,
        sslPinningHandler: ISSLPinningHandler
    ): IRequestHandler {
        // Timeouts multiply the configured seconds by 1000, so a value of 30 gives 30000 for both
        // connect and read. The header interceptor is the only entry in the interceptor list.
        return RequestHandler(
            sslPinningHandler = sslPinningHandler,
            connectTimeout = apiConfig.timeoutInSeconds * 1000,
            readTimeout = apiConfig.timeoutInSeconds * 1000,
            interceptors = listOf(apiInterceptor)
        )
    }

    @Singleton
    @Provides
    fun provideMessageDigest(): MessageDigest {
        // One SHA-256 digest object serves the singleton digester and everything that uses it.
        return MessageDigest.getInstance("SHA-256")
    }

    @Singleton
    @Provides
    fun provideMessageDigester(messageDigest: MessageDigest): IMessageDigester {
        return MessageDigester(messageDigest = messageDigest)
    }

    @Singleton
    @Provides
    fun provideTrustManagerFactory(): TrustManagerFactory {
        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        // The cast picks the KeyStore overload of init, since a bare null would match both
        // overloads. A null KeyStore makes the factory use the platform's default trust store.
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory
    }

    @Singleton
    @Provides
    fun provideChainHandler(): IChainHandler {
        return ChainHandler()
    }

    @Provides
    fun provideSSLPinningHandler(
        apiConfig: APIConfig,
        messageDigester: IMessageDigester,
        chainHandler: IChainHandler,
        trustManagerFactory: TrustManagerFactory
    ): ISSLPinningHandler {
        // Pinned certificates come from the config, while the digester, chain handler and trust
        // manager factory are the shared singletons.
        return SSLPinningHandler(
            certificates = apiConfig.certificates,
            messageDigester = messageDigester,
            chainHandler = chainHandler,
            trustManagerFactory = trustManagerFactory
        )
    }

    @Provides
    fun providesHttpClient(
        executorService: ExecutorService,
        requestHandler: IRequestHandler,
        pendingConnectionsList: IHttpPendingConnectionsList,
        logger: ILogger
    ): IHttpClient = HttpClientFactory(
        executorService = executorService,
        requestHandler = requestHandler,
        pendingConnectionsList = pendingConnectionsList,
        logger = logger
    ).build()

    @Provides
    fun providePendingConnectionsList(): IHttpPendingConnectionsList = HttpPendingConnectionsList(
        connectionMap = HashMap()
    )

    @Singleton
    @Provides
    fun provideExecutorService(): ExecutorService {
        // A fixed pool of five threads is shared by every client this component creates, and
        // further tasks wait in the pool's queue.
        return Executors.newFixedThreadPool(5)
    }

    @Singleton
    @Provides
    fun provideLogPrinter(): ILogPrinter {
        return LogPrinter()
    }
}
