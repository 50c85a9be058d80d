package com.lannotix.phoenix.ui.pages
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.lannotix.phoenix.ui.AnalyticsContext
import com.lannotix.phoenix.ui.BuildKonfig
import com.lannotix.phoenix.ui.LocalAnalyticsContext
import com.lannotix.phoenix.ui.ProvideAnalytics
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getQueryParameter
import org.jetbrains.compose.ui.tooling.preview.Preview

class PageView {
}

@Preview
@Composable
fun PageViewPreview() {
    // Preview values come from deep link query parameters, each with a fixed fallback, so the
    // preview renders even with no deep link data.
    val deepLink = deeplink(LocalContext.current)
    val lob = deepLink.getQueryParameter("lob") ?: "PreviewApp"
    val screenName = deepLink.getQueryParameter("screenName") ?: "PageViewPreview"
    val version = deepLink.getQueryParameter("appVersionName") ?: BuildKonfig.SDK_VERSION
    // Left null when absent, so PageView falls back to the category already in the analytics
    // context.
    val category = deepLink.getQueryParameter("category")
    // Analytics stay on unless the deep link sets enableAnalytics explicitly.
    val trackAnalytics = deepLink.getParameterBoolean("enableAnalytics", true)

    // Empty content, so the preview only exercises the analytics context setup.
    PageView(screenName, lob, version, category, trackAnalytics) { }
}

@Composable
fun PageView(
    name: String,
    lob: String,
    appVersionName: String,
    category: String? = null,
    enableAnalytics: Boolean = true,
    content: @Composable () -> Unit
) {
    // Only the category is inherited from the enclosing analytics context. Lob, screen name,
    // version and the analytics flag always come from the arguments.
    val analyticsContext = LocalAnalyticsContext.current
    val screenCategory = category ?: analyticsContext.category
    // Replaces the analytics context for everything inside content, so nested screens see this
    // page's values.
    ProvideAnalytics(
        AnalyticsContext(
            lob = lob,
            screenName = name,
            category = screenCategory,
            appVersionName = appVersionName,
            enableAnalytics = enableAnalytics,
        ),
        content
    )
}
