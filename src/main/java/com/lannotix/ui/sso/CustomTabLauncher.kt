package com.lannotix.ui.sso

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment

/**
 * Opens the intent's address (forgot password, terms, privacy policy) in a browser custom tab; an
 * intent without an address opens nothing.
 */
fun Fragment.launchWebViewCustomTab(intent: Intent) {
    val url = intent.data ?: return
    CustomTabsIntent.Builder().build().launchUrl(requireContext(), url)
}
