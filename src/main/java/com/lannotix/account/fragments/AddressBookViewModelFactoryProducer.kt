/*
 * Builds the Koin view model factory for AddressBookViewModelV2 on demand. It takes a
 * ViewModelOwner from the owner producer, packs that owner's store owner and state registry
 * together with the qualifier and parameters, and lets the scope pick the factory.
 */
package com.lannotix.account.fragments

import androidx.lifecycle.ViewModelProvider
import com.lannotix.sso.account.addresses.viewModel.AddressBookViewModelV2
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AddressBookViewModelFactoryProducer(private val owner: Function0<ViewModelOwner>, private val
    qualifier: Qualifier?, private val parameters: ParametersDefinition?, private val
    scope: Scope) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only when invoke runs, not when this object is constructed.
        val viewModelOwner = owner.invoke()
        val storeOwner = viewModelOwner.storeOwner
        val parameter = ViewModelParameter(AddressBookViewModelV2::class,
            qualifier, null, parameters, storeOwner, viewModelOwner.stateRegistry)
        return scope.pickFactory(parameter)
    }
}
