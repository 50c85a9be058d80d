/*
 * Rebuilds the listing fragment's navigation arguments from a Bundle. comicId is required, and
 * fromBundle throws IllegalArgumentException when the key is absent or holds null. episodeId is
 * optional and becomes null when absent. blockLoader becomes false when absent.
 */
package com.lannotix.galmero

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalmeroEpisodeListingFragmentArgs(
    val comicId: String,
    val episodeId: String?,
    val blockLoader: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalmeroEpisodeListingFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(GalmeroEpisodeListingFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("comicId")) {
                throw IllegalArgumentException("Required argument \"comicId\" is missing and does not have an android:defaultValue")
            }
            val __comicId : String?
            __comicId = bundle.getString("comicId")
            // A present key holding null is rejected just like a missing key.
            if (__comicId == null) {
                throw IllegalArgumentException("Argument \"comicId\" is marked as non-null but was passed a null value.")
            }
            val __episodeId : String?
            if (bundle.containsKey("episodeId")) {
                // A present key may still hold null, which is accepted here.
                __episodeId = bundle.getString("episodeId")
            } else {
                __episodeId = null
            }
            val _blockLoader : Boolean
            if (bundle.containsKey("blockLoader")) {
                _blockLoader = bundle.getBoolean("blockLoader")
            } else {
                // An absent flag defaults to false.
                _blockLoader = false
            }
            return GalmeroEpisodeListingFragmentArgs(__comicId, __episodeId, _blockLoader)
        }
    }

}
