/*
 * Rebuilds the fragment's navigation arguments from a Bundle; missing keys fall back to defaults.
 */
package com.lannotix.miniapps.ui.naluri

import android.os.Bundle
import androidx.navigation.NavArgs

data class MiniAppFirstFragmentArgs(
    val URL: String?,
    val id: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MiniAppFirstFragmentArgs {
            // Set before any read so that the bundle unparcels with this module's class loader.
            bundle.setClassLoader(MiniAppFirstFragmentArgs::class.java.classLoader)
            val __URL : String?
            if (bundle.containsKey("URL")) {
                __URL = bundle.getString("URL")
            } else {
                __URL = null
            }
            val __id : Int
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                // A bundle without "id" yields 0, which the fragment treats as not equal to 2.
                __id = 0
            }
            return MiniAppFirstFragmentArgs(__URL, __id)
        }
    }
}
