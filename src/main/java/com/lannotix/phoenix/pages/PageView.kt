/*
 * Wraps content in a fresh analytics context for one page, built from the identifiers that are
 * passed in.
 */
package com.lannotix.phoenix.pages

import androidx.compose.runtime.Composable
import com.lannotix.phoenix.AnalyticsContext
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.ProvideAnalytics

@Composable
fun PageView(
    name: String,
    lob: String,
    appVersionName: String,
    category: String? = null,
    enableAnalytics: Boolean = true,
    content: @Composable () -> Unit,
) {
    val analyticsContext: AnalyticsContext? = LocalAnalyticsContext.current
    // An explicit category wins, otherwise the enclosing context's category is used, otherwise it
    // is null.
    val resolvedCategory = category ?: analyticsContext?.category
    // Content sees the new context in place of the enclosing one, with enableAnalytics passed
    // through as given.
    ProvideAnalytics(
        AnalyticsContext(
            lob,
            name,
            resolvedCategory,
            appVersionName,
            enableAnalytics
        ),
        content
    )
}
