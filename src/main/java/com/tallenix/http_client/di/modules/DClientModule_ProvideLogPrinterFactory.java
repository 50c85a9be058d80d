/*
 * Wraps DClientModule.provideLogPrinter as a Factory, so the component can keep a single log
 * printer through DoubleCheck.
 */
package com.tallenix.http_client.di.modules;

import com.tallenix.http_client.logger.ILogPrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DClientModule_ProvideLogPrinterFactory implements Factory<ILogPrinter> {
    public final DClientModule module;

    public DClientModule_ProvideLogPrinterFactory(DClientModule module) {
        this.module = module;
    }

    @Override
    public ILogPrinter get() {
        // Each get calls the module again; sharing comes only from the DoubleCheck wrapper in the
        // component.
        return provideLogPrinter(module);
    }

    public static DClientModule_ProvideLogPrinterFactory create(DClientModule module) {
        return new DClientModule_ProvideLogPrinterFactory(module);
    }

    /**
     * Throws NullPointerException when the module returns null.
     */
    public static ILogPrinter provideLogPrinter(DClientModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLogPrinter());
    }
}
