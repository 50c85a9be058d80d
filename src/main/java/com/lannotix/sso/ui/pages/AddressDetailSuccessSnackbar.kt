/*
 * Shows the snackbar for a finished address action; adds and deletes then leave the screen.
 * Nothing happens unless the success flag is true and a success kind is set.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lannotix.sso.models.AddressDetailStrings

internal suspend inline fun showAddressDetailSuccess(
    snackbarHostState: SnackbarHostState,
    strings: AddressDetailStrings,
    controller: NavHostController,
    state: State<AddressDetailState?>,
) {
    // A null or false success flag, or a missing kind, means there is nothing to announce. A kind
    // other than the three matched strings also shows nothing.
    if (state.value?.success != true || state.value?.successState == null) return

    // Editing stays on the page; adding or deleting goes back once the snackbar is gone.
    when (state.value?.successState) {
        "added" -> {
            snackbarHostState.showSnackbar(strings.addressCreated)
            controller.navigateUp()
        }
        "edited" -> snackbarHostState.showSnackbar(strings.addressUpdated)
        "deleted" -> {
            snackbarHostState.showSnackbar(strings.addressDeleted)
            controller.navigateUp()
        }
    }
}
