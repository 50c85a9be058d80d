/*
 * Internal () -> RecommendationRepository function that looks the repository up in Koin on every
 * invocation; nothing is cached here.
 */
package com.lannotix.homepage.v3

import com.lannotix.homepage.repository.RecommendationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class RecommendationRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<RecommendationRepository> {
    /**
     * A null qualifier or parameter supplier passes through unchanged. The scope is the
     * component's own when it is scoped, otherwise the root scope.
     */
    override operator fun invoke(): RecommendationRepository = with(if (component is KoinScopeComponent)component.scope else component.getKoin().scopeRegistry.rootScope) {
        get(RecommendationRepository::class, qualifier, function)
    }
}
