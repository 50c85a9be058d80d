/*
 * Obtains the SsoClientManager from the Koin scope of the given component, with optional qualifier
 * and parameters.
 */
package com.lannotix.ui.sso

import android.content.ComponentCallbacks
import com.lannotix.sso.client.SsoClientManager
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SsoClientManagerResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<SsoClientManager>(0), Function0<SsoClientManager> {
    override fun invoke(): SsoClientManager {
        // Resolution happens at call time; a type missing from the scope makes Koin throw here.
        return this.callbacks.getKoinScope().get(
            SsoClientManager::class, this.qualifier, this.parameters
        )
    }
}
