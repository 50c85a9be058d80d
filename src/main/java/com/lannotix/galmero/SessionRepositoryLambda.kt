/*
 * Resolves a SessionRepository from Koin each time it is invoked, passing the qualifier and
 * parameter closure through unchanged.
 */
package com.lannotix.galmero

import app.util.CommonHelpers
import com.lannotix.sso.remote.session.SessionRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SessionRepositoryLambda(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Lambda<SessionRepository>(0), Function0<SessionRepository> {

    /**
     * Return instance matching qualifier in Koin context
     */
    override fun invoke(): SessionRepository = if (component is KoinScopeComponent) {
        // A scoped component resolves the repository from its own scope.
        component.scope.get(SessionRepository::class, qualifier, function)
    } else {
        // Any other component resolves from the scope that CommonHelpers.getRootScope2 returns for
        // it.
        CommonHelpers.getRootScope2(component).get(SessionRepository::class, qualifier, function)
    }

}
