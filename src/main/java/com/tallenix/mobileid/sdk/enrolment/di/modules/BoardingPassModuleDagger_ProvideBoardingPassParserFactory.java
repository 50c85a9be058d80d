/*
 * Supplies the boarding-pass parser on demand. The instance keeps the module and a router
 * provider, and each get call resolves a router and passes it to the module's provider method.
 * Unlike the abstract helpers beside it, this class can be instantiated, so it can be held as a
 * Provider and queried repeatedly.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.parse.IBoardingPassParser;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoardingPassModuleDagger_ProvideBoardingPassParserFactory implements Factory<IBoardingPassParser> {
  public final BoardingPassModuleDagger module;

  public final Provider<IRouter> routerProvider;

  public BoardingPassModuleDagger_ProvideBoardingPassParserFactory(BoardingPassModuleDagger module,
      Provider<IRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  // The router is looked up again on every call, and neither it nor the parser is cached here.
  // Whether the same router comes back depends on the provider.
  @Override
  public IBoardingPassParser get() {
    return provideBoardingPassParser(module, routerProvider.get());
  }

  // Returns a new factory each time, but factories built from the same module still call that same
  // module instance.
  public static BoardingPassModuleDagger_ProvideBoardingPassParserFactory create(
      BoardingPassModuleDagger module, Provider<IRouter> routerProvider) {
    return new BoardingPassModuleDagger_ProvideBoardingPassParserFactory(module, routerProvider);
  }

  // Can be called directly with an already resolved router, bypassing the provider. It throws a
  // NullPointerException if the module returns null.
  public static IBoardingPassParser provideBoardingPassParser(BoardingPassModuleDagger instance,
      IRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoardingPassParser(router));
  }
}
