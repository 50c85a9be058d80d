/*
 * Fetches the boarding-pass error mapper from the module, which needs no inputs, and throws a
 * NullPointerException if the module returns null. Both presenter helpers take this mapper as an
 * argument.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.mapper.IBoardingPassErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class BoardingPassModuleDagger_ProvideErrorMapperFactory implements Factory<IBoardingPassErrorMapper> {
  public static IBoardingPassErrorMapper provideErrorMapper(BoardingPassModuleDagger instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorMapper());
  }
}
