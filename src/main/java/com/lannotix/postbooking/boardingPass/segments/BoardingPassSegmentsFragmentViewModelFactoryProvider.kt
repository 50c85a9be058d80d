/*
 * Builds, on each call, the ViewModelProvider.Factory used to create a BoardingPassViewModel: it
 * asks the owner producer for the current ViewModelOwner, takes its store and state registry, and
 * hands them with the qualifier, parameter definition and target class to the scope's pickFactory.
 */
package com.lannotix.postbooking.boardingPass.segments

import androidx.lifecycle.ViewModelProvider
import com.lannotix.postbooking.boardingPass.BoardingPassViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BoardingPassSegmentsFragmentViewModelFactoryProvider(
    private val ownerProducer: Function0<ViewModelOwner>,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The producer runs inside invoke, so the owner is resolved only when a factory is
        // requested, not when this provider is built.
        val vmOwner = ownerProducer()
        val vmStore = vmOwner.storeOwner
        val stateRegistry = vmOwner.stateRegistry
        return scope.pickFactory(
            ViewModelParameter(
                BoardingPassViewModel::class,
                qualifier,
                null,
                parameters,
                vmStore,
                stateRegistry
            )
        )
    }
}
