package com.lannotix.core.ui.fregments

/**
 * The web client that CoreWebViewFragment.createWebClient makes: it keeps the platform of a social
 * login ("facebook" or "google", taken from the login's redirect_uri) for the login's result.
 */
interface CoreWebViewFragmentCreateWebClient1 {
    var socialLoginPlatform: String?
}
