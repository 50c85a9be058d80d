/*
 * Fetches Google credentials, stores them in the shared googleAuthModel state, then logs in
 * through the view model with status cancel_deletion.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.ui.SsoViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.runGoogleCancelDeletion(
    googleAuthModel: MutableState<Pair<String?, String?>?>,
    model: SsoViewModel,
    nav: com.lannotix.sso.ui.SsoNavigation
) {
    val job = async { fetchGoogleCredentials(nav) }
    googleAuthModel.value = job.await()
    googleAuthModel.value?.let { (token, email) ->
        model.loginByGoogle(status = "cancel_deletion") {
            // The lambda clears the shared state and turns a null token or email into an empty
            // string.
            googleAuthModel.value = null
            Pair(token.orEmpty(), email.orEmpty())
        }
    }
}
