/*
 * Shows a short snackbar explaining why saving the social profile failed, taken from the error
 * held in the profile data's state.
 */
package com.lannotix.account.ui.socialprofile

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import com.lannotix.account.R
import com.lannotix.account.models.EditSocialProfileData
import com.lannotix.sso.account.models.State

suspend fun showProfileSaveFailedSnackbar(
    snackbarHostState: SnackbarHostState,
    data: EditSocialProfileData,
    context: Context
) {
    // The caller must only call this when the state is State.Error, or the cast throws; a null
    // error message falls back to the localized failure text.
    val errorMessage = (data.state as State.Error).error.message
        ?: context.getString(R.string.account_social_profile_text_profile_saved_failed)
    snackbarHostState.showSnackbar(
        message = errorMessage,
        duration = SnackbarDuration.Short
    )
}
