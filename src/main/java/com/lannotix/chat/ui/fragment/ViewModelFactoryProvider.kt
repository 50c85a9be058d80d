/*
 * Supplies a Koin ViewModel factory for ChatSettingsViewModel. Each invoke calls ownerProducer and
 * casts the result to ViewModelOwner, so any other type throws ClassCastException. It then packs
 * that owner's store owner and saved state registry, together with the qualifier and default
 * parameters, into a ViewModelParameter, and the scope picks the matching factory.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.lannotix.chat.viewmodel.ChatSettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ViewModelFactoryProvider(
        private val ownerProducer: () -> Any,
        private val qualifier: Qualifier?,
        private val defaultParameters: ParametersDefinition?,
        private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer() as ViewModelOwner
        val parameters = ViewModelParameter(
                ChatSettingsViewModel::class,
                qualifier,
                null,
                defaultParameters,
                owner.storeOwner,
                owner.stateRegistry
        )
        return scope.pickFactory(parameters)
    }
}
