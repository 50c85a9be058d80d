/*
 * Launches a coroutine in the receiver scope that navigates navController to the "settings" route.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.navigateToSettings(navController: NavHostController) = launch {
    navController.navigate("settings")
}
