/*
 * Builds the Koin view model factory for ChatRewardsViewModel from a produced owner, a qualifier,
 * optional parameters and a scope. ChatRewardsOwnerProvider supplies the hosting activity, which
 * puts the instance in the activity's store.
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

/** Picks the Koin factory for ChatRewardsViewModel. */
internal class ChatRewardsFactoryProvider(
    private val ownerProducer: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parametersProducer: (() -> ParametersHolder)?,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is produced anew on each call.
        val owner = ownerProducer()
        // The store owner and state registry both come from that single owner.
        return scope.pickFactory(
            ViewModelParameter(
                ChatRewardsViewModel::class,
                qualifier,
                null,
                parametersProducer,
                owner.storeOwner,
                owner.stateRegistry,
            ),
        )
    }
}
