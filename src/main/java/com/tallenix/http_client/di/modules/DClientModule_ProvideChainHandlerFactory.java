/*
 * Wraps DClientModule.provideChainHandler as a Factory, so the component can memoize it through
 * DoubleCheck; the static provideChainHandler makes the actual call.
 */
package com.tallenix.http_client.di.modules;

import com.tallenix.http_client.ssl_pinning.IChainHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DClientModule_ProvideChainHandlerFactory implements Factory<IChainHandler> {
    public final DClientModule module;

    public DClientModule_ProvideChainHandlerFactory(DClientModule module) {
        this.module = module;
    }

    @Override
    public IChainHandler get() {
        return provideChainHandler(module);
    }

    public static DClientModule_ProvideChainHandlerFactory create(DClientModule module) {
        return new DClientModule_ProvideChainHandlerFactory(module);
    }

    /**
     * Throws NullPointerException if the module method returns null, so no caller receives a null
     * handler.
     */
    public static IChainHandler provideChainHandler(DClientModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideChainHandler());
    }
}
