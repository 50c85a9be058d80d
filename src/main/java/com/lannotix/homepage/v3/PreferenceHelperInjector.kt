/*
 * Looks up IPreferenceHelper through Koin on each invocation, so an instance serves as a () ->
 * IPreferenceHelper provider.
 */
package com.lannotix.homepage.v3

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import app.util.CommonHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PreferenceHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : () -> IPreferenceHelper {
    /**
     * Prefers the scope of a KoinScopeComponent and falls back to the root scope; qualifier and
     * parameters are passed through as given.
     */
    override fun invoke(): IPreferenceHelper =
        ((component as? KoinScopeComponent)?.scope
        ?: CommonHelpers.getRootScope2(component))
            .get(IPreferenceHelper::class, qualifier, function)
}
