/*
 * Builds the Koin view model factory for AllCommunitiesViewModel from a produced owner, a
 * qualifier, optional parameters and a scope. The owner decides which view model store holds the
 * instance. AllCommunitiesOwnerProvider, for example, supplies the hosting activity.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.lannotix.chat.viewmodel.AllCommunitiesViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Picks the Koin factory for AllCommunitiesViewModel. */
internal class AllCommunitiesFactoryProvider(
    private val ownerProducer: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parametersProducer: (() -> ParametersHolder)?,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner producer is called again on every invocation, so a detached fragment fails
        // here.
        val owner = ownerProducer()
        // The store owner and state registry come from the same owner, so the factory and its
        // saved state stay tied to one store.
        return scope.pickFactory(
            ViewModelParameter(
                AllCommunitiesViewModel::class,
                qualifier,
                null,
                parametersProducer,
                owner.storeOwner,
                owner.stateRegistry,
            ),
        )
    }
}
