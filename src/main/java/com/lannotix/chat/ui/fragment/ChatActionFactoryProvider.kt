/*
 * Builds the Koin view model factory for ChatActionBottomSheetViewModel from a produced owner, a
 * qualifier, optional parameters and a scope. ChatActionOwnerProvider supplies the fragment
 * itself, not its activity, so the instance lives in the fragment's store.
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

/** Picks the Koin factory for ChatActionBottomSheetViewModel. */
internal class ChatActionFactoryProvider(
    private val ownerProducer: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parametersProducer: (() -> ParametersHolder)?,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is produced fresh on each call.
        val owner = ownerProducer()
        // The store owner and state registry both come from that one owner.
        return scope.pickFactory(
            ViewModelParameter(
                ChatActionBottomSheetViewModel::class,
                qualifier,
                null,
                parametersProducer,
                owner.storeOwner,
                owner.stateRegistry,
            ),
        )
    }
}
