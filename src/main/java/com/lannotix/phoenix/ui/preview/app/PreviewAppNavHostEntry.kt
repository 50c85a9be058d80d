/*
 * Composable extension on AnimatedContentScope that takes a navigation back stack entry and has an
 * empty body, so draws nothing.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun AnimatedContentScope.PreviewAppNavHostEntry(entry: NavBackStackEntry) {
}
