/*
 * Launches a coroutine that suspends on drawerState.open() until the drawer has opened.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.openDrawer(drawerState: DrawerState) = launch { drawerState.open() }
