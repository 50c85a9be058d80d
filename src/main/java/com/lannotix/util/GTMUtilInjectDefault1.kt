/*
 * Resolves an Android Context from Koin on each call; GTMUtil passes it to lazy so that its
 * context is looked up on first use.
 */
package com.lannotix.util

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GTMUtilInjectDefault1(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<Context> {
    override fun invoke(): Context {
        // GTMUtil is a plain KoinComponent, not a scope component, so for it this branch takes the
        // root scope.
        val scope =
            if (this.component is KoinScopeComponent) {
                this.component.scope
            } else {
                this.component.getKoin().scopeRegistry.rootScope
            }
        return scope.get(
            Context::class,
            this.qualifier,
            this.function,
        )
    }
}
