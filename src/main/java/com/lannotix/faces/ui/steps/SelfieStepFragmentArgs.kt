/*
 * Builds the selfie step's two navigation flags from a Bundle. Either key that is absent yields
 * false, so an empty Bundle gives fromCamera = false and scanAgain = false.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelfieStepFragmentArgs(
    val fromCamera: Boolean,
    val scanAgain: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfieStepFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = SelfieStepFragmentArgs::class.java.classLoader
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
            return SelfieStepFragmentArgs(__fromCamera, __scanAgain)
        }
    }
}
