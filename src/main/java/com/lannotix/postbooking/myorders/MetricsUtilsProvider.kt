/*
 * Acts as a lazily evaluated source of MetricsUtils: it stores a Koin component with an optional
 * qualifier and parameter factory and performs the lookup on every invoke.
 */
package com.lannotix.postbooking.myorders

import app.util.CommonHelpers.getRootScope2
import com.lannotix.core.utils.MetricsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MetricsUtilsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<MetricsUtils> {
    override fun invoke(): MetricsUtils {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else getRootScope2(component)
        // Passing the class object lets this lookup run without reified generics.
        return scope.get(MetricsUtils::class, qualifier, function)
    }

}
