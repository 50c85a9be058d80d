/*
 * Produces the ViewModelProvider.Factory for ChatActionBottomSheetViewModel in the same way as the
 * shared builders. The owner from ownerProducer supplies the store and the registry, and the Koin
 * scope picks the factory.
 */
package com.lannotix.chat.ui.fragment

import org.koin.androidx.viewmodel.pickFactory

// Builds the view model factory for ChatActionBottomSheetViewModel
class ChatFragmentV6ViewModelDefault3(
    private val ownerProducer: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
    private val scope: org.koin.core.scope.Scope
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // ownerProducer runs on every invoke, so a producer that reads lifecycle-bound state is
        // touched only when a factory is requested.
        val owner = ownerProducer()
        val vmParams = org.koin.androidx.viewmodel.ViewModelParameter(
            com.lannotix.chat.viewmodel.ChatActionBottomSheetViewModel::class,
            qualifier,
            null,
            parameters,
            owner.storeOwner,
            owner.stateRegistry
        )
        return scope.pickFactory(vmParams)
    }
}
