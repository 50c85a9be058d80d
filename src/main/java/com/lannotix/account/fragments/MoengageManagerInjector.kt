/*
 * Resolves MoengageManager from the Koin scope of the given component callbacks. The lookup runs
 * anew on every invoke, so the result depends on how the definition is registered, and the
 * optional qualifier and parameters are forwarded unchanged.
 */
package com.lannotix.account.fragments

import android.content.ComponentCallbacks
import com.lannotix.analytics.MoengageManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MoengageManagerInjector(private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<MoengageManager> {
    override fun invoke(): MoengageManager = componentCallbacks.getKoinScope().get(MoengageManager::class,
        qualifier,
        parameters)
}
