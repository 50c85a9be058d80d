/*
 * Provides IPreferenceHelper on demand by asking Koin for the interface type, optionally narrowed
 * by a qualifier and supplied parameters.
 */
package com.lannotix.wallet.v3

import app.util.CommonHelpers
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PreferenceHelperFactory(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IPreferenceHelper {

    override fun invoke(): IPreferenceHelper {
        val scope = (component as? KoinScopeComponent)?.scope ?: CommonHelpers.getRootScope2(
            component
        )
        // The lookup is by the interface class, so the Koin definition must be bound to
        // IPreferenceHelper.
        return scope.get(IPreferenceHelper::class, qualifier, parameters)
    }
}
