/*
 * Builds a deferred ViewModelProvider.Factory producer for ChatViewModel. The owner is resolved
 * only when the lambda is invoked, and then its store owner and state registry are handed with the
 * qualifier and parameters to pickFactory on the scope.
 */
package com.lannotix.chat.ui.dialog

import androidx.lifecycle.ViewModelProvider
import com.lannotix.chat.viewmodel.ChatViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun chatViewModelFactoryProducer(
    ownerProducer: () -> ViewModelOwner,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
    scope: Scope
): () -> ViewModelProvider.Factory = {
    val owner = ownerProducer()
    scope.pickFactory(
        ViewModelParameter(ChatViewModel::class, qualifier, null, parameters, owner.storeOwner, owner.stateRegistry))
  }
