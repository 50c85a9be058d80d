/*
 * Supplies the IRouter by calling the module's providerRouter, which needs no other dependencies,
 * through both the instance get() and the static providerRouter.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModuleDagger_ProviderRouterFactory implements Factory<IRouter> {
  public final RouterModuleDagger module;

  public RouterModuleDagger_ProviderRouterFactory(RouterModuleDagger module) {
    this.module = module;
  }

  @Override
  public IRouter get() {
    return providerRouter(module);
  }

  public static RouterModuleDagger_ProviderRouterFactory create(RouterModuleDagger module) {
    return new RouterModuleDagger_ProviderRouterFactory(module);
  }

  public static IRouter providerRouter(RouterModuleDagger module) {
    // Each call asks the module again, and a null router is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providerRouter());
  }
}
