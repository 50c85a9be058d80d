/*
 * Adapts a wide WebView lambda signature to the shared WebView composable. It forwards the
 * modifier, url, data, the three platform option objects, the scroll flag, onCreated, onDispose
 * and the optional content in that order.
 */
package com.lannotix.phoenix.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.quateza.kmp.core.ui.compontents.WebView

internal object ComposableSingletonsPlatformWebView {
    internal val lambda1: @Composable (Modifier, String?, String?, Any?, Boolean, Any?, Any?, () -> Unit, () -> Unit, (Float) -> Unit, () -> Unit, () -> Unit, (@Composable () -> Unit)?) -> Unit =
        { modifier, url, data, androidOptions, verticalScrollEnabled, iOSOptions, desktopOptions, onCreated, onInitializing, onLoading, onFinished, onDispose, content ->
        WebView(
            modifier, url, data, androidOptions, verticalScrollEnabled, iOSOptions, desktopOptions, onCreated, onDispose, content
        )
    }
}
