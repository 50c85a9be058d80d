/*
 * Renders a text view whose text, prefix and suffix are read from query parameters of the deeplink
 * string.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.preview.getQueryParameter

/**
 * When the deeplink has no text parameter, the default sentence is shown; prefix and suffix are
 * passed on unchanged from the lookup, and the caller's modifier is sized to 100 dp.
 */
internal val ComponentsPreviewLambda4: @Composable (Modifier, String) -> Unit = { modifier, deeplink ->
    val text = deeplink.getQueryParameter("text") ?: "This is a text view"
    TextView(
        text = text,
        modifier = modifier.size(100.dp),
        prefix = deeplink.getQueryParameter("prefix"),
        suffix = deeplink.getQueryParameter("suffix")
    )
}
