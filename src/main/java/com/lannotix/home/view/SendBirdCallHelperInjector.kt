/*
 * On each call, resolves a SendBirdCallHelper through the component's Koin scope with the stored
 * qualifier and parameters; a missing definition makes Koin throw, and instance reuse depends on
 * registration.
 */
package com.lannotix.home.view

import android.content.ComponentCallbacks
import com.lannotix.sendbird_call.utils.SendBirdCallHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SendBirdCallHelperInjector(
    private val componentCallbacks: ComponentCallbacks, private val
    qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<SendBirdCallHelper> {
    override fun invoke(): SendBirdCallHelper {
        return componentCallbacks.getKoinScope()
            .get(SendBirdCallHelper::class, qualifier, parameters)
    }

}
