/*
 * Builds, on each call, the Koin view-model factory for VoucherViewModel: it asks the owner
 * producer for a fresh ViewModelOwner, then hands its store owner and state registry, with the
 * qualifier and parameters, to pickFactory on the given scope.
 */
package com.lannotix.gift.voucher

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class VoucherFragmentFactoryProvider(
  private val ownerProducer: () -> ViewModelOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
  private val scope: Scope
) : Function0<ViewModelProvider.Factory> {

  override fun invoke(): ViewModelProvider.Factory = ownerProducer().let {
    scope.pickFactory(
      ViewModelParameter(
        VoucherViewModel::class,
        qualifier,
        null,
        parameters,
        it.storeOwner,
        it.stateRegistry
      )
    )
  }
}
