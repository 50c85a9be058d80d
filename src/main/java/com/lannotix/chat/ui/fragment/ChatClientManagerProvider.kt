/*
 * Resolves ChatClientManager from the Koin scope of the given component, using an optional
 * qualifier and parameters.
 */
package com.lannotix.chat.ui.fragment

import android.content.ComponentCallbacks
import com.lannotix.chat.client.ChatClientManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the ChatClientManager from the Koin scope. */
internal class ChatClientManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ChatClientManager {
    /**
     * Each call performs a new scope lookup. Whether the instance is shared follows the Koin
     * declaration.
     */
    override fun invoke(): ChatClientManager = callbacks.getKoinScope().get(ChatClientManager::class, qualifier, parameters)
}
