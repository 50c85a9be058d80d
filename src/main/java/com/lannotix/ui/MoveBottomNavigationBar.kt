package com.lannotix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.lannotix.mobile.R

/**
 * The main screen's coach mark for the bottom navigation: [body] runs once when it first shows;
 * while [shouldExecute] holds and the tabs' controller stands at its start tab, a note on a dark
 * scrim tells that the tabs moved to the bottom bar, and its button calls [callback] to dismiss it.
 */
@Composable
fun MoveBottomNavigationBar(
    controller: NavController,
    shouldExecute: Boolean,
    callback: () -> Any?,
    body: () -> Unit
) {
    LaunchedEffect(Unit) { body() }
    val atStart = controller.currentDestination?.id == controller.graph.startDestinationId
    if (!shouldExecute || !atStart) return
    Column(Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.6f)).padding(16.dp)) {
        Text(stringResource(R.string.main_activity_bottom_nav_coach_mark), color = Color.White)
        TextButton(onClick = { callback() }) {
            Text(stringResource(R.string.main_activity_bottom_nav_coach_mark_button), color = Color.White)
        }
    }
}

/** The tracked element's position and size, as the coach mark's cutout reads and stores them. */
fun MutableState<IntSize>.trackedSize(): IntSize = value

fun MutableState<Offset>.trackedOffset(): Offset = value

fun <T> setTracked(state: MutableState<T>, value: T) {
    state.value = value
}

/** Marks the tab at [position] as the bottom bar's selected one. */
fun selectBottomTab(selectedIndex: MutableIntState, position: Int) {
    selectedIndex.intValue = position
}

/**
 * Opens the tab of [route] as bottom tabs do: back to the graph's start with its state saved, one
 * copy of the tab on top, and the tab's own state restored.
 */
fun navigateToDestination(controller: NavController, route: String) {
    controller.navigate(route) {
        popUpTo(controller.graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
