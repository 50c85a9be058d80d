/*
 * Adds a bearer token to outgoing OkHttp requests aimed at the SDK's API host. Each request reads
 * the current account from the local database, and the token is attached only when an account
 * exists and the request host matches. Requests to any other host, or made while no account is
 * stored, pass through unchanged.
 */
package com.syvavia.ekosdk.internal.api.http;

import android.net.Uri;

import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.google.common.base.Objects;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class EkoOkHttpAuthenticationInterceptor implements Interceptor {
    /**
     * Only the host part is kept, so requests to any path or scheme on that host count as
     * matching.
     */
    private final static String EKO_HTTP_HOST = Uri.parse("https://api.chat-service.example/").getHost();

    EkoOkHttpAuthenticationInterceptor() {
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request request = originalRequest;
        EkoAccount account = EkoDatabase.get().accountDao().getCurrentAccountNow();
        // Guava's Objects.equal is null-safe, and the host check keeps the access token off
        // requests sent to third-party hosts.
        if (null != account && Objects.equal(EKO_HTTP_HOST, originalRequest.url().host())) {
            Request.Builder builder = chain.request().newBuilder();
            // header() replaces any Authorization value the caller already set instead of adding a
            // second one.
            builder.header("Authorization", String.format("Bearer %s", account.getAccessToken()));
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
