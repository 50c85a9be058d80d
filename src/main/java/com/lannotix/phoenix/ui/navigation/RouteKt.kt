/*
 * Extension helpers that let navigation and graph registration take a Route object instead of a
 * raw route string. Each Route overload resolves the object to its route string and forwards to
 * the string-based call. The animatedComposable overloads register a destination with default
 * horizontal slide animations. Forward navigation enters from the right and exits to the left, and
 * popping reverses both directions. The Route version of animatedComposable delegates to the
 * String version, so both share the same defaults.
 */
package com.lannotix.phoenix.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.compose.composable
import androidx.navigation.navOptions

/**
 * Navigates by the Route's computed string. With the base parentName, a subclass named Home
 * resolves to "RouteHome", so the graph must register that same string.
 */
fun NavHostController.navigate(route: Route, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null) {
    navigate(route.route, navOptions, navigatorExtras)
}
/**
 * The builder lambda is turned into NavOptions through navOptions(), then passed to the string
 * navigate call without navigator extras.
 */
fun NavHostController.navigate(route: Route, builder: NavOptionsBuilder.() -> Unit) {
    navigate(route.route, navOptions(builder))
}

/**
 * Each transition offset is a multiple of the full width. On a 1080 px wide screen, enter starts
 * at x = 1080 and slides in from the right, exit ends at x = -1080, pop enter starts at -1080, and
 * pop exit ends at 1080. Passing null for a transition lets composable() use its own behaviour for
 * that case.
 */
fun NavGraphBuilder.animatedComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = {
        slideInHorizontally(initialOffsetX = { it.times(1) })
    },
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = {
        slideOutHorizontally(targetOffsetX = { (it.times(-1)) })
    },
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = {
        slideInHorizontally(initialOffsetX = { it.times(-1) })
    },
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = {
        slideOutHorizontally(targetOffsetX = { it.times(1) })
    },
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // content is passed by name, so it binds to composable's content parameter whatever other
    // parameters sit before it.
    composable(
        route,
        arguments,
        deepLinks,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
        content = content,
    )
}

/**
 * The defaults repeat the String overload's slides, so both overloads animate the same way when
 * called without transitions.
 */
fun NavGraphBuilder.animatedComposable(
    route: Route,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = {
        slideInHorizontally(initialOffsetX = { it.times(1) })
    },
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = {
        slideOutHorizontally(targetOffsetX = { (it.times(-1)) })
    },
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = {
        slideInHorizontally(initialOffsetX = { it.times(-1) })
    },
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = {
        slideOutHorizontally(targetOffsetX = { it.times(1) })
    },
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // Forwards positionally to the String overload, whose parameter order matches this one
    // exactly, after resolving the Route to its string.
    animatedComposable(
        route.route,
        arguments,
        deepLinks,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
        content,
    )
}
