/*
 * Scopes analytics settings for a block of Compose UI. The composable reads the surrounding
 * analytics context, or a fresh AnalyticsContext when none is provided. It then overrides category
 * and enableAnalytics only where a non-null value is given, and hands the result to
 * ProvideAnalytics for content. Nested sections therefore inherit whatever their parent set.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.lannotix.phoenix.ProvideAnalytics
import com.lannotix.phoenix.AnalyticsContext
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.preview.deeplink

class SectionView

/** Provides [content] with the current analytics context, overriding category and enableAnalytics when given. */
@Composable
fun SectionView(
    category: String? = null,
    enableAnalytics: Boolean? = null,
    content: @Composable () -> Unit
) {
    // Copying keeps every other attribute of the inherited context unchanged.
    val analyticsAttributes = LocalAnalyticsContext.current ?: AnalyticsContext()
    ProvideAnalytics(
        analyticsAttributes.copy(
            category = category ?: analyticsAttributes.category,
            enableAnalytics = enableAnalytics ?: analyticsAttributes.enableAnalytics,
        ),
        content
    )
}


@Preview
@Composable
fun SectionViewPreview() {
    // The preview takes its settings from deeplink query parameters; a missing enableAnalytics
    // parameter yields true.
    val uri = LocalContext.current.deeplink()
    SectionView(
        category = uri.getQueryParameter("category"),
        enableAnalytics = uri.getBooleanQueryParameter("enableAnalytics", true),
    ) {

    }
}
