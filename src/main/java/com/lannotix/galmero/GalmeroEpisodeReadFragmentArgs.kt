package com.lannotix.galmero

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalmeroEpisodeReadFragmentArgs(
    val episodePosition: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalmeroEpisodeReadFragmentArgs {
            bundle.classLoader = GalmeroEpisodeReadFragmentArgs::class.java.classLoader
            val __episodePosition : Int
            if (bundle.containsKey("episodePosition")) {
                __episodePosition = bundle.getInt("episodePosition")
            } else {
                throw IllegalArgumentException("Required argument \"episodePosition\" is missing and does not have an android:defaultValue")
            }
            return GalmeroEpisodeReadFragmentArgs(__episodePosition)
        }
    }
}
