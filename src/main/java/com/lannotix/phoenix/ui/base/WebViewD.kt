/*
 * Hosts an Android WebView inside Compose through AndroidView. The factory builds the view once:
 * it turns on JavaScript and DOM storage, applies the file-access flag, and installs clients that
 * copy page start, progress and finish into an optional WebViewState and the caller's callbacks.
 * It then loads the url or the html. On release, the caller's onDispose runs before the view is
 * destroyed. The javaScriptInterfaceName slot is read two ways: as a WebViewState, and as the
 * interface name when it is a String.
 */
package com.lannotix.phoenix.ui.base

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebViewState

/**
 * The platform web view that [platformWebView] draws: it loads [url], or [html] when no url is given, and reports the
 * page's start, progress and end. A page hands its [WebViewState] in the slot after [html]; the web view keeps that
 * state's loading state current. [content] is drawn after (over) the web view.
 */
@Composable
fun WebViewD(
    modifier: Modifier,
    url: String?,
    content: (@Composable () -> Unit)?,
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
) {
    // Only a WebViewState here is tracked; any other value leaves state null, and every
    // loading-state update below then does nothing.
    val state = javaScriptInterfaceName as? WebViewState
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.allowFileAccess = allowFileAccess
                (javaScriptInterfaceName as? String)?.let { name ->
                    javaScriptInterface?.let { addJavascriptInterface(it, name) }
                }
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // Page start resets progress to 0, so a reload after Finished shows
                        // Loading again and re-enables the progress updates.
                        state?.loadingState = LoadingState.Loading(0f)
                        onPageStarted?.invoke()
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        state?.loadingState = LoadingState.Finished
                        onPageFinished?.invoke()
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        // Once Finished, a progress call that comes later cannot flip the state
                        // back to Loading. Progress is scaled to 0..1, so 40 becomes 0.4.
                        if (state?.loadingState !is LoadingState.Finished) {
                            state?.loadingState = LoadingState.Loading(newProgress / 100f)
                        }
                    }
                }
                setOnScrollChangeListener { _, _, scrollY, _, _ -> onScrollChange?.invoke(scrollY.toFloat()) }
                // An empty url counts as absent, so html is loaded instead, with a null base URL;
                // with neither, the view stays blank.
                if (!url.isNullOrEmpty()) {
                    loadUrl(url)
                } else if (html != null) {
                    loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                }
            }
        },
        onRelease = { webView ->
            onDispose?.invoke()
            webView.destroy()
        },
    )
    content?.invoke()
}
