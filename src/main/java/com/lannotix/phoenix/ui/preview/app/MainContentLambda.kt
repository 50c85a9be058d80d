/*
 * Builds the main top app bar and turns its two click callbacks into coroutines. The navigation
 * click runs the drawer action on drawerState, and the settings click runs the navigation action
 * on navController, both in the supplied scope.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lannotix.common.models.AALocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainContentLambda(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavHostController,
    private val onLocaleChanged: (AALocale) -> Unit,
) {
    @Composable
    operator fun invoke() {
        MainTopAppBar(
            onNavigationClick = {
                launchDrawerAction(scope, drawerState)
            },
            onSettingsClick = {
                launchNavigationAction(scope, navController)
            },
            drawerState = drawerState,
            onLocaleChanged = onLocaleChanged
        )
    }

    companion object {
        /**
         * Click handlers are plain callbacks, so each click starts a new coroutine in scope;
         * cancelling scope cancels any action still running.
         */
        private fun launchDrawerAction(
            scope: CoroutineScope,
            drawerState: DrawerState,
        ) {
            scope.launch {
                runDrawerAction(drawerState)
            }
        }

        private fun launchNavigationAction(
            scope: CoroutineScope,
            navController: NavHostController,
        ) {
            scope.launch {
                runNavigationAction(navController)
            }
        }
    }
}
