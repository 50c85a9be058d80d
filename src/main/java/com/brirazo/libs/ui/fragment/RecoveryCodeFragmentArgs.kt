/*
 * Rebuilds the required, non-null mobile number argument from a navigation Bundle, throwing
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecoveryCodeFragmentArgs(
    val mobileNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecoveryCodeFragmentArgs {
            bundle.setClassLoader(RecoveryCodeFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("mobile_number")) {
                throw IllegalArgumentException("Required argument \"mobile_number\" is missing and does not have an android:defaultValue")
            }
            // getString also returns null when the key holds a non-String value, so that case
            // fails the null check below as well.
            val mobileNumber: String? = bundle.getString("mobile_number")
            if (mobileNumber == null) {
                throw IllegalArgumentException("Argument \"mobile_number\" is marked as non-null but was passed a null value.")
            }
            return RecoveryCodeFragmentArgs(mobileNumber)
        }
    }
}
