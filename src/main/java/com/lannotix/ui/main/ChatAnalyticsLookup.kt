/*
 * Resolves ChatAnalytics from the Koin scope of the given component on every invoke, using the
 * stored qualifier and parameters. The override narrows the Function0<Any> return type to
 * ChatAnalytics.
 */
package com.lannotix.ui.main

import android.content.ComponentCallbacks
import com.lannotix.chat.ChatAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChatAnalyticsLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any> {

    override fun invoke(): ChatAnalytics = callbacks.getKoinScope().get(qualifier, parameters)

}
