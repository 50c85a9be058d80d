/*
 * Resolves ChatAnalytics from the Koin scope of the given component, using the optional qualifier
 * and parameters.
 */
package com.lannotix.chat.ui.fragment

import android.content.ComponentCallbacks
import com.lannotix.chat.ChatAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves ChatAnalytics from the Koin scope. */
internal class ChatAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ChatAnalytics {
    /**
     * Each call asks the scope again. Whether it returns the same instance depends on how the type
     * is declared.
     */
    override fun invoke(): ChatAnalytics = callbacks.getKoinScope().get(ChatAnalytics::class, qualifier, parameters)
}
