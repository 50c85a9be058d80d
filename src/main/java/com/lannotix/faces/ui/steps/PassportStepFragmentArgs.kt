/*
 * Holds the two boolean navigation arguments of the passport step. fromBundle reads each argument
 * by key and falls back to false when the key is missing, so an empty Bundle yields
 * fromCamera=false and scanAgain=false.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import androidx.navigation.NavArgs

data class PassportStepFragmentArgs(
    val fromCamera: Boolean = false,
    val scanAgain: Boolean = false
) : NavArgs {
    /** @suppress */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassportStepFragmentArgs {
            // The class loader is set on the Bundle before any values are read from it.
            bundle.setClassLoader(PassportStepFragmentArgs::class.java.classLoader)
            val __fromCamera : Boolean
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
            return PassportStepFragmentArgs(__fromCamera, __scanAgain)
        }
    }
}
