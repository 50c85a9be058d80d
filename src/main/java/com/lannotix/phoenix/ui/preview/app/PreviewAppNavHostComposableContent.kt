/*
 * Bridges a navigation destination to the shared preview screen by pairing a nav controller with a
 * caller-supplied content lambda. When invoked, it reads the current theme and locale callback
 * from LocalTheme and hands them, with the back stack entry, to Preview.
 * PreviewAppNavHostComposable builds the content object once and wraps it in a keyed
 * ComposableLambda.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lannotix.phoenix.ui.preview.LocalTheme

class PreviewAppNavHostComposableContent(
  private val navController: NavHostController,
  private val content: @Composable (Modifier, String) -> Unit
) {

  @Composable
  operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // Both values are read on every recomposition, so Preview always gets the current theme state.
    val localTheme = LocalTheme.current
    val onLocaleChanged = LocalTheme.onLocaleChanged

    Preview(
      navBackStackEntry = backStackEntry,
      navController = navController,
      currentTheme = localTheme,
      onLocaleChanged = onLocaleChanged,
      content = content
    )
  }
}

@Suppress("UNCHECKED_CAST")
fun PreviewAppNavHostComposable(
    controller: NavHostController,
    function: Function4<*, *, *, *, *>,
    key: Int,
    tracked: Boolean
): ComposableLambda {
    // The cast is unchecked, so a function of another shape is not rejected here and would fail
    // only once Preview calls it.
    val content = PreviewAppNavHostComposableContent(controller, function as @Composable (Modifier, String) -> Unit)
    // The key and tracked flag are passed through unchanged, and each call of the lambda forwards
    // its scope and entry to the single content instance.
    return composableLambdaInstance(
        key, tracked,
        @Composable { scope: AnimatedContentScope, entry: NavBackStackEntry -> content(scope, entry) }
    )
}
