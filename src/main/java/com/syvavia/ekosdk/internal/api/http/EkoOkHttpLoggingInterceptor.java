/*
 * OkHttp interceptor that hands each call to HttpLoggingInterceptor at BASIC level, sending the
 * log lines to Timber under the tag "OkHttp".
 */
package com.syvavia.ekosdk.internal.api.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class EkoOkHttpLoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor.Logger timberLogger = message -> Timber.tag("OkHttp").i(message);
    /**
     * BASIC logs request and response lines with timing and size, but no headers or bodies.
     */
    private final HttpLoggingInterceptor okhttpLogger = new HttpLoggingInterceptor(timberLogger).setLevel(HttpLoggingInterceptor.Level.BASIC);

    @Override public Response intercept(Chain chain) throws IOException {
        return okhttpLogger.intercept(chain);
    }
}
