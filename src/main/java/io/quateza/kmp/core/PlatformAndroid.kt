/*
 * Supplies the Android platform value and an HttpClient factory built on Ktor's OkHttp engine. The
 * caller's config block runs first, then UserAgent and JSON content negotiation are installed and
 * OkHttp is set up, adding caller interceptors before the logging one.
 */
package io.quateza.kmp.core

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * A new AndroidPlatform is created on every read.
 */
val platform: Platform
    get() = AndroidPlatform()

fun httpClient(
    loggingEnabled: Boolean,
    interceptors: List<Any?>?,
    userAgent: String?,
    config: HttpClientConfig<*>.() -> Unit,
): HttpClient {

    return HttpClient(OkHttp) {

        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and bodies, but the interceptor is added only when
        // loggingEnabled is true.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        config(this)

        install(UserAgent) {
            // Falls back to the platform's user agent when userAgent is null.
            agent =
                userAgent ?: platform.userAgent
        }
        install(ContentNegotiation) {
            json(Http.ktorConfigJson)
        }

        engine {

            // Only entries that are OkHttp Interceptors are added; nulls and other types are
            // skipped silently.
            interceptors?.forEach { interceptor ->
                if (interceptor is Interceptor) {
                    addInterceptor(interceptor)
                }
            }

            if (loggingEnabled) {
                loggingInterceptor.let {
                    addInterceptor(it)
                }
            }
            config {
                retryOnConnectionFailure(true)
                // 0 disables the connect timeout
                connectTimeout(0, TimeUnit.SECONDS)

            }
        }

    }
}
