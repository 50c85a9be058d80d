/*
 * Builds an IMessageDigester from a MessageDigest by way of DClientModule.provideMessageDigester.
 * The factory holds a digest provider instead of a digest, so the digest is fetched only when get
 * runs, and the component memoizes the resulting digester through DoubleCheck.
 */
package com.tallenix.http_client.di.modules;

import com.tallenix.http_client.ssl_pinning.IMessageDigester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.MessageDigest;

import javax.inject.Provider;

public final class DClientModule_ProvideMessageDigesterFactory implements Factory<IMessageDigester> {
    public final DClientModule module;
    /**
     * In the component this is the DoubleCheck-wrapped digest provider, so repeated gets return
     * the same MessageDigest.
     */
    public final Provider<MessageDigest> messageDigestProvider;

    public DClientModule_ProvideMessageDigesterFactory(DClientModule module, Provider<MessageDigest> messageDigest) {
        this.module = module;
        this.messageDigestProvider = messageDigest;
    }

    @Override
    public IMessageDigester get() {
        // Fetches the digest at call time, so a failure to create it surfaces here rather than
        // when the factory is constructed.
        return provideMessageDigester(module, messageDigestProvider.get());
    }

    public static DClientModule_ProvideMessageDigesterFactory create(DClientModule module, Provider<MessageDigest> messageDigest) {
        return new DClientModule_ProvideMessageDigesterFactory(module, messageDigest);
    }

    /**
     * Throws NullPointerException when the module returns null.
     */
    public static IMessageDigester provideMessageDigester(DClientModule instance, MessageDigest messageDigest) {
        return Preconditions.checkNotNullFromProvides(instance.provideMessageDigester(messageDigest));
    }
}
