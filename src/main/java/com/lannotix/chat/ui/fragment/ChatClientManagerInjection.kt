/*
 * Looks up ChatClientManager in the Koin scope tied to the given component on every invocation, so
 * resolution waits until invoke is called.
 */
package com.lannotix.chat.ui.fragment

import android.content.ComponentCallbacks
import com.lannotix.chat.client.ChatClientManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves [ChatClientManager] from the component's Koin scope. */
internal class ChatClientManagerInjection(
    private val injector: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ChatClientManager> {
    /**
     * The parameter lambda is passed on unevaluated, and Koin calls it during resolution.
     */
    override fun invoke(): ChatClientManager = injector.getKoinScope().get(
        ChatClientManager::class,
        qualifier,
        parameters,
    )
}
