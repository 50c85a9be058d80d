/*
 * Shows a short snackbar confirming that the social profile was saved, using a localized string
 * from the given context.
 */
package com.lannotix.account.ui.socialprofile

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import com.lannotix.account.R

suspend fun showProfileSavedSuccessSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    // This call suspends the caller until the snackbar is dismissed.
    snackbarHostState.showSnackbar(
        message = context.getString(R.string.account_social_profile_text_profile_saved_success),
        duration = SnackbarDuration.Short
    )
}
