/*
 * Produces the ViewModelProvider.Factory for ChatRewardsViewModel. Invoke takes the owner from
 * ownerProducer, bundles the class, qualifier, parameters and the owner's store and registry into
 * a ViewModelParameter, and then lets the scope choose the factory.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.chat.viewmodel.ChatRewardsViewModel
import org.koin.androidx.viewmodel.pickFactory

// Builds the view model factory for the shared ChatRewardsViewModel
class ChatFragmentV6SpecialInlinedSharedViewModelDefault3(
    private val ownerProducer: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
    private val scope: org.koin.core.scope.Scope
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        val owner = ownerProducer()
        // The third argument is null here, as in the other factory builders shown; across those
        // builders only the view model class differs.
        val vmParams = org.koin.androidx.viewmodel.ViewModelParameter(
            ChatRewardsViewModel::class,
            qualifier,
            null,
            parameters,
            owner.storeOwner,
            owner.stateRegistry
        )
        return scope.pickFactory(vmParams)
    }
}
