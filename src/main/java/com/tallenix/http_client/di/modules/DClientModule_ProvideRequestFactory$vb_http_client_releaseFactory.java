/*
 * Calls the module's request factory provider method with the config and rejects a null result
 * with a NullPointerException; inject calls it once per injection, with no caching.
 */
package com.tallenix.http_client.di.modules;

import com.tallenix.http_client.config.APIConfig;
import com.tallenix.http_client.request.IRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DClientModule_ProvideRequestFactory$vb_http_client_releaseFactory implements Factory<IRequestFactory> {
    public static IRequestFactory provideRequestFactory$vb_http_client_release(DClientModule instance, APIConfig apiConfig) {
        return Preconditions.checkNotNullFromProvides(instance.provideRequestFactory$vb_http_client_release(apiConfig));
    }
}
