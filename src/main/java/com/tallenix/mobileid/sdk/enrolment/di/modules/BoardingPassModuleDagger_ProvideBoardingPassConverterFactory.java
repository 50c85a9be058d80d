/*
 * Obtains the BoardingPassConverter from the boarding-pass module by combining the SDK
 * configurations with a date provider. It rejects a null result with a NullPointerException.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations;
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassConverter;
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.date_provider.IDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class BoardingPassModuleDagger_ProvideBoardingPassConverterFactory implements Factory<BoardingPassConverter> {
  // The IDateProvider parameter is the same type the date-provider factory in this package
  // returns, so that factory's output fits here unchanged.
  public static BoardingPassConverter provideBoardingPassConverter(BoardingPassModuleDagger instance,
      ISdkConfigurations sdkConfigurations, IDateProvider dateProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoardingPassConverter(sdkConfigurations, dateProvider));
  }
}
