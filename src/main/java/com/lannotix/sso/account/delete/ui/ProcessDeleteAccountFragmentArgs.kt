/*
 * Reads ProcessDeleteAccountFragment's navigation arguments from a Bundle, where loginType is
 * required and non-null. fromBundle throws IllegalArgumentException when ComposeBundleHelpers
 * reports the key missing.
 */
package com.lannotix.sso.account.delete.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.compose.ComposeBundleHelpers

data class ProcessDeleteAccountFragmentArgs(
    val loginType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProcessDeleteAccountFragmentArgs {
            val __loginType: String
            if (ComposeBundleHelpers.hasBundleKey(bundle, "bundle", ProcessDeleteAccountFragmentArgs::class.java, "loginType")) {
                // A key that is present but mapped to null fails here with its own message.
                __loginType = bundle.getString("loginType") ?: throw IllegalArgumentException("Argument \"loginType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"loginType\" is missing and does not have an android:defaultValue")
            }
            return ProcessDeleteAccountFragmentArgs(
                loginType = __loginType
            )
        }
    }
}
