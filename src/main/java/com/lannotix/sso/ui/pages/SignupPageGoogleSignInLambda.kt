package com.lannotix.sso.ui.pages

import com.lannotix.sso.ui.SsoNavigation

/** Runs the navigation's Google sign-in callback and returns its result. */
class SignupPageGoogleSignInLambda(private val navigation: SsoNavigation) {
    /**
     * Passes the callback's pair through unchanged, including null.
     */
    suspend operator fun invoke(): Pair<String, String>? {
        return navigation.onGoogleClicked?.invoke()
    }
}
