/*
 * Returns a lambda that resolves ChatAnalytics from the component's Koin scope only when it is
 * invoked, so the lookup is deferred.
 */
package com.lannotix.chat.ui.dialog

import android.content.ComponentCallbacks
import com.lannotix.chat.ChatAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

fun ComponentCallbacks.chatAnalyticsProducer(
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
): () -> ChatAnalytics = { getKoinScope().get(ChatAnalytics::class, qualifier, parameters) }
