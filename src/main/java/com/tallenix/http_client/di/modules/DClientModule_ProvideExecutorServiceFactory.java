/*
 * Wraps DClientModule.provideExecutorService as a Factory that the component memoizes through
 * DoubleCheck.
 */
package com.tallenix.http_client.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class DClientModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
    public final DClientModule module;

    public DClientModule_ProvideExecutorServiceFactory(DClientModule module) {
        this.module = module;
    }

    @Override
    public ExecutorService get() {
        // Caches nothing itself: each get asks the module again, and only the component's
        // DoubleCheck wrapper makes the executor shared.
        return provideExecutorService(module);
    }

    public static DClientModule_ProvideExecutorServiceFactory create(DClientModule module) {
        return new DClientModule_ProvideExecutorServiceFactory(module);
    }

    /**
     * Fails with a NullPointerException when the module returns null.
     */
    public static ExecutorService provideExecutorService(DClientModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideExecutorService());
    }
}
