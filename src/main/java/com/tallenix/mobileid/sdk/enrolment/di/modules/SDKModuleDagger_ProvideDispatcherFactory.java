/*
 * Hands out the CoroutineDispatcher chosen by the module's provideDispatcher, through get() or the
 * static helper, with no inputs of its own.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SDKModuleDagger_ProvideDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final SDKModuleDagger module;

  public SDKModuleDagger_ProvideDispatcherFactory(SDKModuleDagger module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDispatcher(module);
  }

  public static SDKModuleDagger_ProvideDispatcherFactory create(SDKModuleDagger module) {
    return new SDKModuleDagger_ProvideDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideDispatcher(SDKModuleDagger module) {
    // The module is called on every request, and a null dispatcher is turned into
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideDispatcher());
  }
}
