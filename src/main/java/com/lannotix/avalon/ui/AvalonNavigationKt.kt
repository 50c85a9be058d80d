/*
 * Exposes AvalonNavigation to composables through a CompositionLocal and registers Avalon's
 * landing and booking search screens in a navigation graph. avalonPages gives both screens the
 * same NavHostController, SnackbarHostState and AvalonViewModel. When the caller passes no view
 * model, the default argument creates a new AvalonViewModel on each call to avalonPages, which the
 * two screens then share.
 */
@file:JvmName("AvalonNavigationKt")

package com.lannotix.avalon.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.setup.NavSlideTransition
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import com.lannotix.avalon.ui.pages.OrdersLandingPage
import com.lannotix.avalon.ui.pages.SearchBookingPage
import com.lannotix.phoenix.ui.navigation.animatedComposable

/**
 * CompositionLocal for providing [AvalonNavigation] to the composition tree.
 *
 * Access via `LocalAvalonNavigation.current` in your composables.
 *
 * Example:
 * ```
 * val navigation = LocalAvalonNavigation.current
 * navigation.navigateToItineraryPage(segment, orderNumber, referenceNumber)
 * ```
 */
val LocalAvalonNavigation =
    staticCompositionLocalOf<AvalonNavigation> {
        // The default factory throws IllegalStateException through error(). Reading
        // LocalAvalonNavigation.current outside a provider fails at once, with a message showing
        // how to wrap the content.
        error(
            message =
                """
                AvalonNavigation not provided!
                
                Wrap your Avalon content with AvalonNavigationProvider:
                
                AvalonNavigationProvider(navigation = myNavigation) {
                    AvalonPage()
                }
                """.trimIndent(),
        )
    }

// ─────────────────────────────────────────────────────────────────────────────
// Routing Avalon Module
// ─────────────────────────────────────────────────────────────────────────────

fun NavGraphBuilder.avalonPages(
    navController: NavHostController,
    snackbarState: SnackbarHostState,
    avalonViewModel: AvalonViewModel = AvalonViewModel(),
    locale: String = "en-gb",
    countryCode: String = "MY",
    maxItems: Int = 3,
    headerContent: (@Composable () -> Unit)? = null,
    onAction: ((() -> Unit) -> Unit)? = null,
) {
    // The result of NavSlideTransition is invoked on the transition scope and cast to a nullable
    // transition. A null result falls back to EnterTransition.None or ExitTransition.None.
    animatedComposable(
        route = AvalonPages.Landing,
        enterTransition = { NavSlideTransition(navController, 1)(this) as EnterTransition? ?: EnterTransition.None },
        exitTransition = { NavSlideTransition(navController, 0)(this) as ExitTransition? ?: ExitTransition.None },
    ) {
        // The avalonPages arguments are renamed here: countryCode becomes region, maxItems becomes
        // index and headerContent becomes content.
        OrdersLandingPage(
            controller = navController,
            state = snackbarState,
            model = avalonViewModel,
            locale = locale,
            region = countryCode,
            index = maxItems,
            content = headerContent,
            onAction = onAction,
        )
    }

    // No transitions are passed, so this route uses animatedComposable's own defaults.
    animatedComposable(
        route = AvalonPages.BookingSearch.route,
    ) {
        // This screen gets no locale, region or header content, only the shared controller,
        // snackbar state and view model.
        SearchBookingPage(
            controller = navController,
            state = snackbarState,
            model = avalonViewModel,
        )
    }
}
