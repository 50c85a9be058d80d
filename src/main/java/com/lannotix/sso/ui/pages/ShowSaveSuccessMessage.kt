/*
 * Shows the save-success snackbar only when the personal-info state reports success; a null state
 * or a false or null flag shows nothing.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State

import com.lannotix.sso.models.PersonalInfoStrings

internal suspend fun showSaveSuccessMessage(
    snackbarHostState: SnackbarHostState,
    strings: PersonalInfoStrings,
    personalInfoState: State<PersonalInfoState?>,
) {
    if (personalInfoState.value?.success == true)
        snackbarHostState.showSnackbar(strings.saveSuccess)
}
