/*
 * Wraps DClientModule.provideTrustManagerFactory as a Factory, so the component can keep one
 * TrustManagerFactory through DoubleCheck and feed it to the SSL pinning handler.
 */
package com.tallenix.http_client.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.TrustManagerFactory;

public final class DClientModule_ProvideTrustManagerFactoryFactory implements Factory<TrustManagerFactory> {
    public final DClientModule module;

    public DClientModule_ProvideTrustManagerFactoryFactory(DClientModule module) {
        this.module = module;
    }

    @Override
    public TrustManagerFactory get() {
        // Each get calls the module again, and only the component's DoubleCheck wrapper makes the
        // instance shared.
        return provideTrustManagerFactory(module);
    }

    public static DClientModule_ProvideTrustManagerFactoryFactory create(DClientModule module) {
        return new DClientModule_ProvideTrustManagerFactoryFactory(module);
    }

    /**
     * Throws NullPointerException when the module returns null.
     */
    public static TrustManagerFactory provideTrustManagerFactory(DClientModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTrustManagerFactory());
    }
}
