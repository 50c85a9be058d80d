/*
 * Resolves the boarding-pass scanner through the module, fetching an IRouter from its provider on
 * each get call, so the scanner is built on demand. It mirrors the parser factory in this package:
 * the same module type and router dependency, but a different product.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan.IBoardingPassScanner;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoardingPassModuleDagger_ProvideBoardingPassScannerFactory implements Factory<IBoardingPassScanner> {
  public final BoardingPassModuleDagger module;

  // Held as a Provider rather than a router, so the lookup waits until get runs and the router can
  // be resolved after this factory is built.
  public final Provider<IRouter> routerProvider;

  public BoardingPassModuleDagger_ProvideBoardingPassScannerFactory(
      BoardingPassModuleDagger module, Provider<IRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public IBoardingPassScanner get() {
    return provideBoardingPassScanner(module, routerProvider.get());
  }

  public static BoardingPassModuleDagger_ProvideBoardingPassScannerFactory create(
      BoardingPassModuleDagger module, Provider<IRouter> routerProvider) {
    return new BoardingPassModuleDagger_ProvideBoardingPassScannerFactory(module, routerProvider);
  }

  // A direct entry that takes an already resolved router. A null scanner from the module raises a
  // NullPointerException.
  public static IBoardingPassScanner provideBoardingPassScanner(BoardingPassModuleDagger instance,
      IRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoardingPassScanner(router));
  }
}
