/*
 * Supplies the TransactionRequestFactory by calling
 * ApiModuleDagger.provideTransactionRequestFactory, which needs no inputs, so the module is the
 * factory's only field.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.services.mobile.api.transaction.factory.TransactionRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleDagger_ProvideTransactionRequestFactoryFactory implements Factory<TransactionRequestFactory> {
  public final ApiModuleDagger module;

  public ApiModuleDagger_ProvideTransactionRequestFactoryFactory(ApiModuleDagger module) {
    this.module = module;
  }

  @Override
  public TransactionRequestFactory get() {
    // Asks the module anew on each call; reuse of one instance is up to the module method.
    return provideTransactionRequestFactory(module);
  }

  public static ApiModuleDagger_ProvideTransactionRequestFactoryFactory create(
      ApiModuleDagger module) {
    return new ApiModuleDagger_ProvideTransactionRequestFactoryFactory(module);
  }

  public static TransactionRequestFactory provideTransactionRequestFactory(
      ApiModuleDagger instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionRequestFactory());
  }
}
