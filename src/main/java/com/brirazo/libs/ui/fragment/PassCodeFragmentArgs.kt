/*
 * Rebuilds the pass-code screen's navigation arguments from a Bundle, treating each absent key as
 * null.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class PassCodeFragmentArgs(
    val recoveryCode: String? = null,
    val mobileNumber: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassCodeFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(PassCodeFragmentArgs::class.java.classLoader)
            val tmpRecoveryCode : String?
            if (bundle.containsKey("recovery_code")) {
                tmpRecoveryCode = bundle.getString("recovery_code")
            } else {
                tmpRecoveryCode = null
            }
            val tmpMobileNumber : String?
            if (bundle.containsKey("mobile_number")) {
                tmpMobileNumber = bundle.getString("mobile_number")
            } else {
                tmpMobileNumber = null
            }
            return PassCodeFragmentArgs(tmpRecoveryCode,tmpMobileNumber)
        }
    }
}
