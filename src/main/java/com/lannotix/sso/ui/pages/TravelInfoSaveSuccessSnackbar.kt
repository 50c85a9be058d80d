/*
 * Shows the save-success snackbar only when the state reports success; a null state shows nothing,
 * and showSnackbar suspends until dismissed.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import com.lannotix.sso.models.TravelInfoStrings

internal suspend fun showTravelInfoSaveSuccess(
    snackbarHostState: SnackbarHostState,
    strings: TravelInfoStrings,
    solleBexStateLiveData: State<SolleBexState?>
) {
    if (solleBexStateLiveData.value?.success == true) {
        snackbarHostState.showSnackbar(strings.saveSuccess)
    }
}
