// Stand-in for compose-webview-multiplatform's web view state (served by no registry here): the state that a web view
// page remembers for its url and that the web view updates while the page loads.
package com.multiplatform.webview.web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** Where the loading of the page stands. */
sealed class LoadingState {
    object Initializing : LoadingState()

    /** [progress] in percent, 0 to 100. */
    data class Loading(val progress: Float) : LoadingState()

    object Finished : LoadingState()
}

/** The page's url and its loading state, which the web view sets. */
class WebViewState(val url: String) {
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
}

/** The state of [url], kept across recompositions. */
@Composable
fun rememberWebViewState(url: String): WebViewState = remember(url) { WebViewState(url) }
