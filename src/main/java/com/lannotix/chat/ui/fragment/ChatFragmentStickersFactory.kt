/*
 * Derives a Koin view model factory for StickersViewModel from the supplied ViewModelOwner's store
 * owner and state registry, adding the qualifier and parameters.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.lannotix.chat.viewmodel.StickersViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Builds the [ViewModelProvider.Factory] for [StickersViewModel] from the
 * owner's store and state registry.
 */
class ChatFragmentStickersFactory(
    private val owner: Function0<ViewModelOwner>,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
    /**
     * The owner supplier runs again on every call, and a new factory is built each time.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner().let {
            // Store owner and registry are taken from one ViewModelOwner, keeping them consistent.
            ViewModelParameter(
                StickersViewModel::class,
                qualifier,
                null,
                parameters,
                it.storeOwner,
                it.stateRegistry,
            ).let(scope::pickFactory)
        }

}
