/*
 * Builds ITransactionService values by combining a transaction process, a transaction request
 * factory and a performance manager through ApiModuleDagger.provideTransactionService. The
 * providers are captured at construction and read only inside get(), once per call, so the factory
 * itself never holds a built service. The static provideTransactionService carries the module call
 * and its null check, letting code that already holds the three objects build a service without
 * Providers.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionProcess;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.factory.TransactionRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleDagger_ProvideTransactionServiceFactory implements Factory<ITransactionService> {
  public final ApiModuleDagger module;

  public final Provider<ITransactionProcess> transactionProcessProvider;

  public final Provider<TransactionRequestFactory> transactionRequestFactoryProvider;

  public final Provider<IPerformanceManager> performanceManagerProvider;

  public ApiModuleDagger_ProvideTransactionServiceFactory(ApiModuleDagger module,
      Provider<ITransactionProcess> transactionProcessProvider,
      Provider<TransactionRequestFactory> transactionRequestFactoryProvider,
      Provider<IPerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.transactionProcessProvider = transactionProcessProvider;
    this.transactionRequestFactoryProvider = transactionRequestFactoryProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public ITransactionService get() {
    // The transaction process provider is read first and the performance manager provider last; if
    // any of them throws, the module method is not reached.
    return provideTransactionService(module, transactionProcessProvider.get(), transactionRequestFactoryProvider.get(), performanceManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static ApiModuleDagger_ProvideTransactionServiceFactory create(ApiModuleDagger module,
      javax.inject.Provider<ITransactionProcess> transactionProcessProvider,
      javax.inject.Provider<TransactionRequestFactory> transactionRequestFactoryProvider,
      javax.inject.Provider<IPerformanceManager> performanceManagerProvider) {
    return new ApiModuleDagger_ProvideTransactionServiceFactory(module, transactionProcessProvider, transactionRequestFactoryProvider, performanceManagerProvider);
  }

  public static ITransactionService provideTransactionService(ApiModuleDagger instance,
      ITransactionProcess transactionProcess,
      TransactionRequestFactory transactionRequestFactory,
      IPerformanceManager performanceManager) {
    // A null service from the module causes a NullPointerException rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionService(transactionProcess, transactionRequestFactory, performanceManager));
  }
}
