/*
 * Static setters that DaggerHttpClientComponent.inject calls to assign an APIClient's request
 * factory and HTTP client, each overwriting the field on the given instance.
 */
package com.tallenix.http_client;

import com.tallenix.http_client.http_client.IHttpClient;
import com.tallenix.http_client.request.IRequestFactory;

public abstract class APIClient_MembersInjector {
    public static void injectRequestFactory(APIClient instance, IRequestFactory requestFactory) {
        instance.requestFactory = requestFactory;
    }

    public static void injectHttpClient(APIClient instance, IHttpClient httpClient) {
        instance.httpClient = httpClient;
    }
}
