/*
 * Passes a possibly null URL and its source tag straight to router.openWebPage.
 */
package com.lannotix.util

import android.content.Context

internal suspend fun openGenAIBotWithContext(context: Context, router: DeepLinkRouter, url: String?, source: String) {
    router.openWebPage(context, url, source)
}
