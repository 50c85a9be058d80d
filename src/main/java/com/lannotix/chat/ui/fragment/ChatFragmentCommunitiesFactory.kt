/*
 * Turns a ViewModelOwner supplier into a Koin view model factory for AllCommunitiesViewModel,
 * combining its store owner and state registry with the qualifier and parameters.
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

/**
 * Builds the [ViewModelProvider.Factory] for [AllCommunitiesViewModel] from the
 * owner's store and state registry.
 */
class ChatFragmentCommunitiesFactory(
    private val owner: Function0<ViewModelOwner>,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
    /**
     * The owner supplier is evaluated on each call, and each call builds a new factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner().let {
            // Both owners are read from the single ViewModelOwner returned above, which keeps the
            // pair consistent.
            ViewModelParameter(
                AllCommunitiesViewModel::class,
                qualifier,
                null,
                parameters,
                it.storeOwner,
                it.stateRegistry,
            ).let(scope::pickFactory)
        }

}
