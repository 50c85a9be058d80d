/*
 * Looks up ChatAnalytics in the Koin scope tied to the given component each time it is invoked, so
 * it can serve as a deferred supplier.
 */
package com.lannotix.chat.ui.fragment

import android.content.ComponentCallbacks
import com.lannotix.chat.ChatAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves [ChatAnalytics] from the component's Koin scope. */
internal class ChatAnalyticsInjection(
    private val injector: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ChatAnalytics> {
    /**
     * Fails if the scope holds no matching definition.
     */
    override fun invoke(): ChatAnalytics = injector.getKoinScope().get(
        ChatAnalytics::class,
        qualifier,
        parameters,
    )
}
