/*
 * Looks up a JwtTokenRepository in Koin on each invocation; as a Function0 it can be handed to
 * lazy so the lookup is deferred.
 */
package com.lannotix.util

import com.lannotix.rn.jwt.JwtTokenRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinkRouterInjectDefault4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<JwtTokenRepository> {
    override fun invoke(): JwtTokenRepository {
        // Scope components get their own scope and plain components the root scope; the qualifier
        // and parameter supplier pass through unchanged.
        val scope =
            if (this.component is KoinScopeComponent) {
                this.component.scope
            } else {
                this.component.getKoin().scopeRegistry.rootScope
            }
        return scope.get(
            JwtTokenRepository::class,
            this.qualifier,
            this.function,
        )
    }
}
