/*
 * Supplies an IDateProvider from the boarding-pass module with no further inputs. Each get call
 * asks the module again and checks the result for null.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.date_provider.IDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoardingPassModuleDagger_ProvideDateProviderFactory implements Factory<IDateProvider> {
  public final BoardingPassModuleDagger module;

  public BoardingPassModuleDagger_ProvideDateProviderFactory(BoardingPassModuleDagger module) {
    this.module = module;
  }

  // Nothing is cached here, so any reuse of a single date provider depends on the module method or
  // on how this factory is wrapped.
  @Override
  public IDateProvider get() {
    return provideDateProvider(module);
  }

  public static BoardingPassModuleDagger_ProvideDateProviderFactory create(
      BoardingPassModuleDagger module) {
    return new BoardingPassModuleDagger_ProvideDateProviderFactory(module);
  }

  public static IDateProvider provideDateProvider(BoardingPassModuleDagger instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateProvider());
  }
}
