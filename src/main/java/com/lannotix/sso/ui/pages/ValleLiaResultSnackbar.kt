/*
 * Turns a finished detail action into user feedback. Nothing happens unless success is true, and
 * then successState picks the message. A deletion also leaves the current screen.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.lannotix.sso.models.ValleLiaDetailStrings

/**
 * Reads [ValleLiaDetailState] and fires the appropriate snackbar + navigation.
 *
 * - "added" / "edited" → snackbar only.
 * - "deleted"          → navigate back, then snackbar.
 */
internal suspend fun showValleLiaResultSnackbar(
    snackbarHostState: SnackbarHostState,
    valleLiaStrings: ValleLiaDetailStrings,
    navController: NavHostController,
    valleLiaState: State<ValleLiaDetailState?>,
) {
    // A null state and a false or null success both exit here.
    if (valleLiaState.value?.success != true) return
    // Any other value, including null, is ignored.
    when (valleLiaState.value?.successState) {
        "added" -> {
            snackbarHostState.showSnackbar(valleLiaStrings.savedSuccess)
        }

        "edited" -> {
            snackbarHostState.showSnackbar(valleLiaStrings.updateSuccess)
        }

        "deleted" -> {
            // This runs first because showSnackbar suspends until the snackbar is dismissed.
            navController.navigateUp()
            snackbarHostState.showSnackbar(valleLiaStrings.deleteSuccess)
        }

        else -> Unit
    }
}
