/*
 * Resolves a TelteZoRepository from Koin on each invocation, using the given qualifier and
 * parameter supplier: a KoinScopeComponent uses its own scope, any other component the global Koin
 * instance.
 */
package com.lannotix.home.viewmodel

import com.lannotix.teltezo.remote.TelteZoRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TelteZoRepositoryInjector(val component:KoinComponent,val qualifier: Qualifier?,val function: (() -> ParametersHolder)?):()->TelteZoRepository {
    override fun invoke(): TelteZoRepository {
        return if (component is KoinScopeComponent) component.scope.get(qualifier, function) else
           component.getKoin().get(TelteZoRepository::class, qualifier, function)
    }



}
