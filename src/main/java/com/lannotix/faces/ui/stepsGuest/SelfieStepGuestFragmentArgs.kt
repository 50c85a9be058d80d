/*
 * Holds the guest selfie step's two boolean navigation arguments and rebuilds them from a Bundle.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelfieStepGuestFragmentArgs(
    val fromCamera: Boolean, val scanAgain: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfieStepGuestFragmentArgs
        {
            bundle.setClassLoader(SelfieStepGuestFragmentArgs::class.java.classLoader)
            val __fromCamera : Boolean
            // A missing key yields false instead of failing, so an empty bundle gives fromCamera =
            // false and scanAgain = false.
            if (bundle.containsKey("fromCamera")) {
                __fromCamera = bundle.getBoolean("fromCamera")
            } else {
                __fromCamera = false
            }
            val __scanAgain : Boolean
            if (bundle.containsKey("scanAgain")) {
                __scanAgain = bundle.getBoolean("scanAgain")
            } else {
                __scanAgain = false
            }
            return SelfieStepGuestFragmentArgs(__fromCamera, __scanAgain)
        }
    }
}
