/*
 * Reads the preview sheet's single `state` argument from a navigation Bundle, using 1 when the key
 * is absent.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import androidx.navigation.NavArgs

data class SolleBexGuestPreviewBottomSheetArgs(
    val state: Int = 1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolleBexGuestPreviewBottomSheetArgs {
            bundle.setClassLoader(SolleBexGuestPreviewBottomSheetArgs::class.java.classLoader)
            val __state : Int
            // A missing key falls back to 1, the same value as the constructor default.
            if (bundle.containsKey("state")) {
                __state = bundle.getInt("state")
            } else {
                __state = 1
            }
            return SolleBexGuestPreviewBottomSheetArgs(__state)
        }
    }
}
