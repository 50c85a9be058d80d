/*
 * Returns an IPreferenceHelper looked up in Koin at invoke time, under the stored qualifier and
 * with parameters from the stored factory, if one was given.
 */
package com.lannotix.postbooking.checkin

import app.util.CommonHelpers
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CheckInViewModelInjectPreferenceHelper(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> IPreferenceHelper {
    override fun invoke(): IPreferenceHelper {
        // A KoinScopeComponent's own scope wins; otherwise getRootScope2 supplies one.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            CommonHelpers.getRootScope2(component)
        }
        return scope.get(IPreferenceHelper::class, qualifier, function)
    }
}
