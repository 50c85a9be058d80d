/*
 * Calls DClientModule.provideHttpHeadersInterceptor with the config and rejects a null result with
 * a NullPointerException; inject calls it again on every injection, and nothing here caches the
 * interceptor.
 */
package com.tallenix.http_client.di.modules;

import com.tallenix.http_client.config.APIConfig;
import com.tallenix.http_client.interceptor.APIInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DClientModule_ProvideHttpHeadersInterceptorFactory implements Factory<APIInterceptor> {
    public static APIInterceptor provideHttpHeadersInterceptor(DClientModule instance, APIConfig apiConfig) {
        return Preconditions.checkNotNullFromProvides(instance.provideHttpHeadersInterceptor(apiConfig));
    }
}
