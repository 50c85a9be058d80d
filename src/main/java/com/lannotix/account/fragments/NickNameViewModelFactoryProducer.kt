/*
 * Builds the Koin ViewModelProvider factory for NickNameViewModel: each call gets the owner, wraps
 * the class, qualifier, parameters and the owner's store and saved-state registry into a
 * ViewModelParameter, and lets the scope pick the factory.
 */
package com.lannotix.account.fragments

import androidx.lifecycle.ViewModelProvider
import com.lannotix.chat.viewmodel.NickNameViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class NickNameViewModelFactoryProducer(
  private val ownerProducer: () -> ViewModelOwner,
  private val qualifier: Qualifier?,
  private val parametersProducer: (() -> ParametersHolder)?,
  private val scope: Scope
) :
  Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // The owner is fetched once per request, so storeOwner and stateRegistry come from the same
    // owner.
    val owner = ownerProducer()
    val parameters = ViewModelParameter(
      NickNameViewModel::class,
      qualifier,
      null,
      parametersProducer,
      owner.storeOwner,
      owner.stateRegistry
    )
    return scope.pickFactory(parameters)
  }
}
