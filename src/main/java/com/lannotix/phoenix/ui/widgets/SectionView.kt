/*
 * Reads the enclosing analytics context, overrides category and the analytics flag only where
 * given, and provides the result to the wrapped content; the preview fills both values from a
 * deeplink.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.lannotix.phoenix.ui.ProvideAnalytics
import com.lannotix.phoenix.ui.LocalAnalyticsContext
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getQueryParameter
import org.jetbrains.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun SectionViewPreview() {
    // Preview parameters come from the deeplink's query string.
    val link = deeplink(LocalContext.current)
    SectionView(
        category = getQueryParameter(link, "category"),
        enableAnalytics = getParameterBoolean(link, "enableAnalytics", true)
    ) {

    }
}

/**
 * Analytics Section Wrapper: Delegate the configuration to children
 */
@Composable
fun SectionView(
    category: String? = null,
    enableAnalytics: Boolean? = null,
    content: @Composable () -> Unit,
) {
    val context = LocalAnalyticsContext.current
    // A null argument keeps the parent's value, so nested sections override only what they set.
    ProvideAnalytics(
        analyticsContext = context.copy(category = category ?: context.category, enableAnalytics = enableAnalytics
            ?: context.enableAnalytics),
        content = content
    )
}
