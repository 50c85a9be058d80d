/*
 * Builds a Koin view model factory for ChatActionBottomSheetViewModel by packing the owner's store
 * owner and state registry, plus qualifier and parameters, into a ViewModelParameter for the
 * scope's factory picker.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.lannotix.chat.viewmodel.ChatActionBottomSheetViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Builds and returns the [ViewModelProvider.Factory] used to instantiate
 * [ChatActionBottomSheetViewModel] for the produced [ViewModelOwner].
 */
class ChatFragmentActionSheetFactory(
    private val owner: Function0<ViewModelOwner>,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
    /**
     * owner() runs on every call, and each call yields a new factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner().let {
            // The store owner and state registry come from one ViewModelOwner, so they stay
            // paired.
            ViewModelParameter(
                ChatActionBottomSheetViewModel::class,
                qualifier,
                null,
                parameters,
                it.storeOwner,
                it.stateRegistry,
            ).let(scope::pickFactory)
        }

}
