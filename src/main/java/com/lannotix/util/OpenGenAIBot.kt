/*
 * Looks up the GenAIBot URL for a bot id, then opens it through the router on the main dispatcher.
 */
package com.lannotix.util

import android.content.Context

import com.lannotix.chat.util.GenAIBot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun openGenAIBot(context: Context, router: DeepLinkRouter, botId: String, source: String) {
    val genAIBotUrl = GenAIBot.getUrlForGenAIBot(botId)
    // Only the open call is moved to Dispatchers.Main; the URL lookup above runs on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        openGenAIBotWithContext(context, router, genAIBotUrl, source)
    }
}
