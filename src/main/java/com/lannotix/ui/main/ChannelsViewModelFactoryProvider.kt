/*
 * Builds the ViewModelProvider.Factory for ChannelsViewModel on demand. Each invoke first asks
 * ownerProvider for the owner. It then passes that owner's store owner and state registry,
 * together with the stored qualifier and parameters, to Koin's pickFactory on the given scope.
 * Because the owner is fetched at invoke time rather than at construction, any owner lookup is
 * deferred until a factory is actually requested.
 */
package com.lannotix.ui.main

import androidx.lifecycle.ViewModelProvider
import com.lannotix.chat.viewmodel.ChannelsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ChannelsViewModelFactoryProvider(
    private val ownerProvider: Function0<ViewModelOwner>,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory =
        ownerProvider().let { owner ->
            scope.pickFactory(
                ViewModelParameter(
                    ChannelsViewModel::class,
                    qualifier,
                    null,
                    parameters,
                    owner.storeOwner,
                    owner.stateRegistry,
                )
            )
        }
}
