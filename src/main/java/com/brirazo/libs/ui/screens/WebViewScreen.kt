/*
 * Shows a web page in a Scaffold: a white top bar with a title and back arrow, the page in an
 * Android WebView as content, and an optional floating email button. The composable keeps no
 * state. The arrow and the floating button only call their lambdas, and a null title shows as an
 * empty one.
 */
package com.brirazo.libs.ui.screens

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.TextView

/**
 * A web page of the wallet SDK (support pages, terms): the page's title with a back arrow over the
 * page, and, when showFloatingButton is set, a floating button that writes to support.
 */
@Composable
fun WebViewScreen(
    url: String,
    showFloatingButton: Boolean,
    title: String?,
    goBack: () -> Unit,
    onFloatingButtonClicked: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    TextView(
                        text = title.orEmpty(),
                        color = BPColours.content_primary.compose(),
                        style = TextStyles.heading3
                    )
                },
                navigationIcon = {
                    IconButton(onClick = goBack) {
                        // The arrow calls goBack only; it does not step back through the WebView's
                        // own history of pages.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        },
        floatingActionButton = {
            if (showFloatingButton) {
                // The button is composed only when showFloatingButton is true. When it is false
                // the Scaffold has no floating button at all, not a hidden one.
                FloatingActionButton(
                    onClick = onFloatingButtonClicked,
                    containerColor = BPColours.primary.compose()
                ) {
                    Icon(
                        imageVector = Icons.Filled.Email,
                        contentDescription = null,
                        tint = BPColours.on_primary.compose()
                    )
                }
            }
        },
        content = { paddingValue ->
            // The page opens in this view, so its links stay inside the screen.
            AndroidView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValue)
                    .background(Color.White),
                factory = { context ->
                    WebView(context).apply {
                        // JavaScript is on for every page this view loads, including pages reached
                        // through links.
                        settings.javaScriptEnabled = true
                        webViewClient = WebViewClient()
                        // loadUrl is called only inside factory, which runs once when the view
                        // first enters composition. With no update block, a later change of url
                        // does not reload the page; the view keeps what it loaded first.
                        loadUrl(url)
                    }
                }
            )
        }
    )
}
