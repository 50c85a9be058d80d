package com.lannotix.galmero

import app.util.CommonHelpers
import com.lannotix.galmero.remote.GalmeroRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Class that requests what is declared in your module definition
 *
 * @param component - holder to gather Koin context and get instance from
 * @param qualifier - instance bean qualifier (if needed)
 * @param function - a closure returning a [ParametersHolder]
 */
internal class GalmeroRepositoryLambda(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) :
    Lambda<GalmeroRepository>(0), Function0<GalmeroRepository> {

    /**
     * Return instance matching qualifier in Koin context
     */
    override fun invoke(): GalmeroRepository = if (component is KoinScopeComponent) {
        // A scope component resolves from its own scope. Each invoke looks the repository up
        // again, and nothing is cached here.
        component.scope.get(GalmeroRepository::class, qualifier, function)
    } else {
        // Any other component falls back to the scope returned by CommonHelpers.getRootScope2.
        CommonHelpers.getRootScope2(component).get(GalmeroRepository::class, qualifier, function)
    }

}
