/*
 * Offers a load hook taking a navigation graph builder and controller, but adds no destinations.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

object LobsPreviews {
    // Intentionally registers nothing.
    fun load(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
    ) {
    }
}
