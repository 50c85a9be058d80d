/*
 * Holds the two boolean navigation arguments for UpdateDetailFragment and rebuilds them from a
 * Bundle, with each one false when its key is missing.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.compose.ComposeBundleHelpers

data class UpdateDetailFragmentArgs(
    val updateEmail: Boolean,
    val updatePhone: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateDetailFragmentArgs {
            var argsUpdateEmail = false

            // Ensure the key exists
            if (ComposeBundleHelpers.hasBundleKey(bundle, "bundle", UpdateDetailFragmentArgs::class.java, "updateEmail")) {
                argsUpdateEmail = bundle.getBoolean("updateEmail")
            }
            val updatePhone: Boolean =  if (bundle.containsKey("updatePhone")) {
                bundle.getBoolean("updatePhone")
            } else false
            return UpdateDetailFragmentArgs(argsUpdateEmail, updatePhone)
        }
    }
}
