package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** "Yes / Cancel Delete" confirmation callback from the dialog (Yes button). */
internal fun ConfirmDeleteAction(
    loginMethod: LoginMethod,
    scope: CoroutineScope,
    viewModel: SsoViewModel,
    navigation: SsoNavigation?,
    requiresReauth: Boolean,
    loginId: String,
    loginSecret: String,
    dialogVisible: MutableState<Boolean>,
): () -> Unit = {
    SsoAnalytics.trackAccountDeletionAccountConfirmationClicked("Yes | " + loginMethod.name)
    when (loginMethod) {
        // Re-authenticate with cancel_deletion type to restore the account
        LoginMethod.EMAIL -> viewModel.login(loginId, loginSecret, "cancel_deletion")
        // Like the email branch, the passkey branch passes the cancel_deletion type.
        LoginMethod.PASSKEY -> viewModel.loginByPasskey("cancel_deletion")
        LoginMethod.SOCIAL -> scope.launch {
            // The social and SSO branches run in coroutines. The dialog closes without waiting for
            // them to finish.
            navigation?.let { runFacebookCancelDeletion(it, viewModel, requiresReauth) }
        }
        LoginMethod.SSO -> {
            // Each click creates a new state holder, so nothing carries over from an earlier
            // attempt.
            val state = mutableStateOf<Pair<String?, String?>?>(null)
            scope.launch { navigation?.let { runGoogleCancelDeletion(state, viewModel, it) } }
        }
        else -> Unit
    }
    dialogVisible.value = false
}

/** "No" button of the same dialog: records the refusal for the login method and closes the dialog. */
internal fun LoginMethod.CancelDialogAction(dialogVisible: MutableState<Boolean>) {
    SsoAnalytics.trackAccountDeletionAccountConfirmationClicked("No | " + name)
    dialogVisible.value = false
}
