/*
 * Gets the boarding-pass preview presenter from the module, with the performance manager as its
 * only input. It throws a NullPointerException if the module returns null.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.IBoardingPassPreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class BoardingPassModuleDagger_ProvideBoardingPassPreviewPresenterFactory implements Factory<IBoardingPassPreviewPresenter> {
  // The performance manager is the type produced by the event-logger performance-manager factory
  // in this package.
  public static IBoardingPassPreviewPresenter provideBoardingPassPreviewPresenter(
      BoardingPassModuleDagger instance, IPerformanceManager performanceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoardingPassPreviewPresenter(performanceManager));
  }
}
