package com.lannotix.util;

import com.lannotix.core.holder.ConstantHolder;
import com.lannotix.core.utils.SecretsHolder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import timber.log.Timber;

/**
 * Handles convenient http implementation using loopj Async client
 */
public abstract class CustomHttpClient {

    public static final AsyncHttpClient client;
    static {

        // Ports 0 and 0 make the library use the default HTTP and HTTPS ports.
        client = new AsyncHttpClient(false, 0, 0);
    }

    public static void postWithEmarsys(RequestParams params, int urlType, AcmeResponseHandler response){
        // Exceptions while configuring or starting the post are only logged; the response handler
        // is not called for them.
        try {
            if(params == null){
                params = new RequestParams();
            }

            // The client is static and shared, so this auth and these timeouts apply to every
            // later request on it.
            client.setBasicAuth(SecretsHolder.d, SecretsHolder.e);
            client.setTimeout(100_000);
            // Up to two retries, each with a 100 second timeout.
            client.setMaxRetriesAndTimeout(2, 100_000);

            client.post(ConstantHolder.getEmarsysUrlType(urlType), params, response);

        } catch (Exception ex) {
            Timber.e("CustomHttpClient, postWithEmarsys(RequestParams, int, AcmeResponseHandler), Exception: %s", ex.getMessage());
        }
    }
}
