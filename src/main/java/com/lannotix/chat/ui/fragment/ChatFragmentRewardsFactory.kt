/*
 * Derives a Koin view model factory for ChatRewardsViewModel from the store owner and state
 * registry of the supplied ViewModelOwner, together with the qualifier and parameters.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.lannotix.chat.viewmodel.ChatRewardsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Builds the [ViewModelProvider.Factory] for [ChatRewardsViewModel] from the
 * owner's store and state registry.
 */
class ChatFragmentRewardsFactory(
    private val owner: Function0<ViewModelOwner>,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Re-runs the owner supplier each time, so every call creates a fresh factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner().let {
            // The store owner and registry both come from the same ViewModelOwner, so they remain
            // paired.
            ViewModelParameter(
                ChatRewardsViewModel::class,
                qualifier,
                null,
                parameters,
                it.storeOwner,
                it.stateRegistry,
            ).let(scope::pickFactory)
        }

}
