/*
 * Asks navigation for Facebook credentials and, if any arrive, logs in with status cancel_deletion
 * using only the token.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.ui.SsoViewModel

suspend fun runFacebookCancelDeletion(
    nav: com.lannotix.sso.ui.SsoNavigation,
    model: SsoViewModel,
    isSignup: Boolean
) {
    nav.onFacebookClicked?.invoke()?.also { (accessToken, _) ->
        model.loginByFacebook(accessToken, "cancel_deletion", isSignup)
    }
}
