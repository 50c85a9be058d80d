/*
 * Shows a web page full screen under a header whose back button pops the navigation stack, with a
 * snackbar host below. Callbacks from getWebViewState write a remembered progress value, and a
 * large spinner sits over the page until that value reaches 80.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.phoenix.trace.ComposeHelpers
import com.lannotix.phoenix.ui.base.platformWebView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.widgets.HeaderView
import io.quateza.kmp.core.Log

/**
 * Default parameter values can use earlier parameters, so the default top bar reads title and
 * navController. The default controller is a fresh remembered one, so the back button only affects
 * the app's navigation when the caller passes its own controller.
 */
@Composable
@Suppress("LongMethod")
fun WebViewPage(
    url: String,
    title: String? = null,
    navController: NavHostController = rememberNavController(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    topBar: @Composable () -> Unit = {
        HeaderView(
            modifier = Modifier
                .statusBarsPadding()
                .testTag("webview_header_view"),
            title = title,
            startIcon = HeaderView.Action(
                iconModel =
                    IconView.Model(
                        icon = ComposeHelpers.getArrowBackIcon(),
                        modifier = Modifier.testTag("webview_header_back_button")
                    ),
                onClick = { navController.popBackStack() }
            )
        )
    },
    modifier: Modifier = Modifier
        .fillMaxSize()
) {
    // Keying on Unit runs this once when the page enters composition, so a later change of url is
    // not logged again.
    LaunchedEffect(Unit) {
        Log.d("Sso", "WebViewPage: $url")
    }

    // Starts at 0 so the spinner shows on the first frame. The scale is 0 to 100, since onFinished
    // writes 100 and the threshold is 80.
    var progress by remember { mutableStateOf(0f) }

    // The Box below applies the Scaffold's paddings and then consumes them as insets, so nested
    // content does not pad for the header a second time.
    Scaffold(
        modifier = modifier
            .testTag("webview_screen_view"),
        topBar = { topBar() },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { Snackbar(it) }
        }
    ) { paddings ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .consumeWindowInsets(paddings),
            contentAlignment = Alignment.Center
        ) {
            // onInitializing resets progress to 0 so the loader comes back for a new load.
            // onFinished forces 100 so the loader hides even if the last progress report
            // stayed below 80.
            val webViewState =
                getWebViewState(
                    url = url,
                    onInitializing = {
                        progress = 0.0f
                    },
                    onLoading = {
                        progress = it
                    },
                    onFinished = {
                        progress = 100f
                    }
                )
            // The arguments are positional, so their order must match platformWebView's parameter
            // list. The web view gets the same url as the state whose callbacks update progress.
            platformWebView(
                Modifier.fillMaxSize().testTag("webview_layout_view"),
                url,
                null,
                webViewState,
                true,
                null,
                null,
                {},
                {},
                {},
                {},
                {},
                null
            )
            // Keep the loader visible until the page is mostly loaded
            if (progress < 80.0f) {
                // The spinner is drawn after the web view, so it appears on top, centred by the
                // Box. For example, a progress of 50 shows it and 85 hides it.
                SpinnerLoaderView(
                    modifier = Modifier.testTag("webview_loading_view"),
                    size = SpinnerLoaderView.Size.LARGE
                )
            }
        }
    }
}
