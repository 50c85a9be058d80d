/*
 * Provides a load entry point for a NavGraphBuilder and NavHostController whose body adds no
 * destinations.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

object AnimationsPreviews {
    fun load(navGraphBuilder: NavGraphBuilder, navController: NavHostController){}
}
