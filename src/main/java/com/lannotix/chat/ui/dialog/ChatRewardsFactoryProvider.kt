/*
 * Builds a deferred producer of a ViewModelProvider.Factory for ChatRewardsViewModel. The owner is
 * fetched only when the returned lambda runs, and its store owner and saved-state registry go with
 * the qualifier and parameters to Koin's pickFactory on the given scope.
 */
package com.lannotix.chat.ui.dialog

import androidx.lifecycle.ViewModelProvider
import com.lannotix.chat.viewmodel.ChatRewardsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun chatRewardsFactoryProducer(
    ownerProducer: () -> ViewModelOwner,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
    scope: Scope
): () -> ViewModelProvider.Factory = {
    val owner = ownerProducer()
    scope.pickFactory(
        ViewModelParameter(
            ChatRewardsViewModel::class, qualifier, null, parameters, owner.storeOwner, owner.stateRegistry))
  }
