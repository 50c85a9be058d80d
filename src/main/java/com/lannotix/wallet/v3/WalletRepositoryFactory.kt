/*
 * Fetches WalletRepository from Koin on every invocation, preferring the component's own scope
 * over the one from CommonHelpers.getRootScope2.
 */
package com.lannotix.wallet.v3

import app.util.CommonHelpers
import com.lannotix.wallet.WalletRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class WalletRepositoryFactory(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WalletRepository {

    override fun invoke(): WalletRepository {
        val scope = (component as? KoinScopeComponent)?.scope ?: CommonHelpers.getRootScope2(
            component
        )
        // Nothing is cached here. Each call goes back to Koin, which decides whether the instance
        // is shared.
        return scope.get(WalletRepository::class, qualifier, parameters)
    }
}
