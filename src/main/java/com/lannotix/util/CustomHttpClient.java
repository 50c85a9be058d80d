/*
 * Sends requests through one shared loopj AsyncHttpClient. The mobile endpoint calls add an
 * actionCode parameter and an optional userSession, and tag the response handler with the same
 * code. postWithEmarsys instead posts to a URL chosen from the type, with basic auth and long
 * timeouts. init must run before requests for cookies to persist across runs; it attaches a
 * PersistentCookieStore once, and later calls do nothing.
 */
package com.lannotix.util;

import android.content.Context;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.core.utils.SecretsHolder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import timber.log.Timber;

/**
 * Handles convenient http implementation using loopj Async client
 */
public abstract class CustomHttpClient {

    public static final AsyncHttpClient client;
    static {

        // Passing 0 for both ports lets the library use its default HTTP and HTTPS ports.
        client = new AsyncHttpClient(false, 0, 0);
    }

    /** The legacy server's cookies, kept across runs once init has run. */
    public static PersistentCookieStore cookieStore;

    public static void init(Context context) {
        if (cookieStore == null) {
            cookieStore = new PersistentCookieStore(context.getApplicationContext());
            client.setCookieStore(cookieStore);
        }
    }

    /** Posts to the legacy server's endpoint with the action code and, when given, the user session. */
    public static void post(Context context, int urlType, RequestParams params, String session, AcmeResponseHandler response) {
        client.post(context, ConstantHolder.MOBILE_URL, withAction(params, urlType, session), tag(response, urlType));
    }

    public static void sendRequest(Context context, int urlType, RequestParams params, String session, AcmeResponseHandler response) {
        post(context, urlType, params, session, response);
    }

    public static void postWithoutSession(Context context, int urlType, RequestParams params, AcmeResponseHandler response) {
        post(context, urlType, params, null, response);
    }

    public static void get(Context context, int urlType, RequestParams params, String session, AcmeResponseHandler response) {
        client.get(context, ConstantHolder.MOBILE_URL, withAction(params, urlType, session), tag(response, urlType));
    }

    public static void get(Context context, String url, AsyncHttpResponseHandler response) {
        client.get(context, url, response);
    }

    private static RequestParams withAction(RequestParams params, int urlType, String session) {
        if (params == null) {
            params = new RequestParams();
        }
        params.put("actionCode", urlType);
        // An existing userSession in params wins, and a null or empty session adds nothing. The
        // params object passed in is changed in place and returned.
        if (session != null && session.length() > 0 && !params.has("userSession")) {
            params.put("userSession", session);
        }
        return params;
    }

    private static AcmeResponseHandler tag(AcmeResponseHandler response, int urlType) {
        // Stores the action code on the handler, which must not be null.
        response.setTag(urlType);
        return response;
    }

    public static void postWithEmarsys(RequestParams params, int urlType, AcmeResponseHandler response){
        try {
            if(params == null){
                params = new RequestParams();
            }

            // These settings stay on the shared client, so later calls through post or get also
            // carry the credentials and the 100-second timeout.
            client.setBasicAuth(SecretsHolder.d, SecretsHolder.e);
            client.setTimeout(100_000);
            client.setMaxRetriesAndTimeout(2, 100_000);

            client.post(ConstantHolder.getEmarsysUrlType(urlType), params, response);

        } catch (Exception ex) {
            // Failures that throw before the request starts are only logged, and the handler
            // receives no callback for them.
            Timber.e("CustomHttpClient, postWithEmarsys(RequestParams, int, AcmeResponseHandler), Exception: %s", ex.getMessage());
        }
    }
}
