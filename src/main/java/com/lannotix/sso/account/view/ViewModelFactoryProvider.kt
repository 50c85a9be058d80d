/*
 * Builds the Koin factory for ProfileInfoViewModel: each invoke fetches the current owner, packs
 * its store owner and saved-state registry with the qualifier and parameters into a
 * ViewModelParameter, and lets the scope pick the factory.
 */
package com.lannotix.sso.account.view

import androidx.lifecycle.ViewModelProvider
import com.lannotix.sso.account.viewmodel.ProfileInfoViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

private class ViewModelFactoryProvider(
    private val ownerProducer: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is fetched per call and not cached, so each factory is built against the owner
        // current at that moment.
        val owner = ownerProducer()
        val parameter = ViewModelParameter(
            ProfileInfoViewModel::class,
            qualifier,
            null,
            parameters,
            owner.storeOwner,
            owner.stateRegistry
        )
        return scope.pickFactory(parameter)
    }
}
