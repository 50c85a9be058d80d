/*
 * Builds delete-account callbacks for social sign-ins. Each records an analytics view event, then
 * launches the provider's deletion in the given scope, passing navigation through even when it is
 * null.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.SsoNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Social provider delete button callbacks; provider 0 is Facebook, any other value Google. */
private fun SocialDeleteAction(
    provider: Int, scope: CoroutineScope, navigation: SsoNavigation?,
): () -> Unit =
    {
        when (provider) {
            0 -> {
                SsoAnalytics.trackAccountDeletionSocialAuthView("facebook")
                scope.launch { deleteSocialAccountFacebook(navigation) }
            }

            else -> {
                // Any provider other than 0 takes this branch, so 1, 2 or -1 all start the Google
                // deletion.
                SsoAnalytics.trackAccountDeletionSocialAuthView("google")
                scope.launch { deleteSocialAccountGoogle(navigation) }
            }
        }
    }
