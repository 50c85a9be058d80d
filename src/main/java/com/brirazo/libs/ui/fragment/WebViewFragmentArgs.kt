/*
 * Builds the web view arguments from a navigation bundle and throws IllegalArgumentException when
 * a rule is broken. webview_url must be present and non-null, and show_floating_button must be
 * present. web_title must be present but may hold null.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val webviewUrl: String,
    val showFloatingButton: Boolean,
    val webTitle: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
            val webviewUrl: String?
            if (bundle.containsKey("webview_url")) {
                webviewUrl = bundle.getString("webview_url")
                if (webviewUrl == null) {
                    throw IllegalArgumentException("Argument \"webview_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"webview_url\" is missing and does not have an android:defaultValue")
            }

            val showFloatingButton: Boolean
            if (bundle.containsKey("show_floating_button")) {
                // This is reached only with the key present, so a false here is the stored value,
                // not a fallback.
                showFloatingButton = bundle.getBoolean("show_floating_button")
            } else {
                throw IllegalArgumentException("Required argument \"show_floating_button\" is missing and does not have an android:defaultValue")
            }

            val webTitle: String?
            if (bundle.containsKey("web_title")) {
                // A bundle holding web_title set to null yields a null webTitle, while a bundle
                // without the key throws.
                webTitle = bundle.getString("web_title")
            } else {
                throw IllegalArgumentException("Required argument \"web_title\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(webviewUrl, showFloatingButton, webTitle)
        }
    }
}
