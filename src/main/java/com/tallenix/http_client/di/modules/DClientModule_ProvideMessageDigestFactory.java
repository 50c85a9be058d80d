/*
 * Wraps DClientModule.provideMessageDigest as a Factory; the component memoizes it through
 * DoubleCheck and hands the resulting provider to the digester factory.
 */
package com.tallenix.http_client.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.MessageDigest;

public final class DClientModule_ProvideMessageDigestFactory implements Factory<MessageDigest> {
    public final DClientModule module;

    public DClientModule_ProvideMessageDigestFactory(DClientModule module) {
        this.module = module;
    }

    @Override
    public MessageDigest get() {
        // Caches nothing here, so without the DoubleCheck wrapper every get would ask the module
        // for a new digest.
        return provideMessageDigest(module);
    }

    public static DClientModule_ProvideMessageDigestFactory create(DClientModule module) {
        return new DClientModule_ProvideMessageDigestFactory(module);
    }

    /**
     * Throws NullPointerException when the module returns null.
     */
    public static MessageDigest provideMessageDigest(DClientModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMessageDigest());
    }
}
