package com.lannotix.sso.ui.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.rememberWebViewState

/**
 * Remembers a `WebViewState` for [url]. We observe `loadingState` in a `LaunchedEffect` and
 * dispatch to the caller's Initializing / Loading / Finished callbacks.
 */
@Composable
fun getWebViewState(
    url: String,
    onInitializing: () -> Unit,
    onLoading: (Float) -> Unit,
    onFinished: () -> Unit
): Any? {
    // rememberWebViewState keeps the same state across recompositions unless the composable leaves
    // the composition.
    val state = rememberWebViewState(url = url)
    // Keyed on loadingState, so the effect restarts and fires a callback each time the loading
    // state changes.
    LaunchedEffect(state.loadingState) {
        when (state.loadingState) {
            LoadingState.Initializing -> onInitializing()
            is LoadingState.Loading -> onLoading((state.loadingState as LoadingState.Loading).progress)
            LoadingState.Finished -> onFinished()
        }
    }
    return state
}
