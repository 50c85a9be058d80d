/*
 * Holds the web view composable as a reassignable function value whose default forwards every
 * argument by name to WebViewD, so callers go through this variable and assigning a new lambda
 * swaps the implementation.
 */
package com.lannotix.phoenix.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lambda parameters bind by position, so the names listed below must stay in the type's order.
 * onPageStarted and onPageFinished share a type and would swap silently if reordered.
 */
var platformWebView: @Composable (
    modifier: Modifier,
    url: String,
    html: String?,
    javaScriptInterfaceName: Any?,
    allowFileAccess: Boolean,
    javaScriptInterface: Any?,
    person: Any?,
    onPageStarted: (() -> Unit)?,
    onPageFinished: (() -> Unit)?,
    onScrollChange: ((Float) -> Unit)?,
    onSwipeRefresh: (() -> Unit)?,
    onDispose: (() -> Unit)?,
    content: @Composable (() -> Unit)?,
) -> Unit = { modifier, url, html, javaScriptInterfaceName, allowFileAccess, javaScriptInterface,
              person,
              onPageStarted, onPageFinished, onScrollChange, onSwipeRefresh, onDispose, content ->
    WebViewD(
        modifier = modifier,
        url = url,
        content = content,
        html = html,
        javaScriptInterfaceName = javaScriptInterfaceName,
        allowFileAccess = allowFileAccess,
        javaScriptInterface = javaScriptInterface,
        person = person,
        onPageStarted = onPageStarted,
        onPageFinished = onPageFinished,
        onScrollChange = onScrollChange,
        onSwipeRefresh = onSwipeRefresh,
        onDispose = onDispose
    )
}
