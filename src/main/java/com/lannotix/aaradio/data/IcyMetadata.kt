/*
 * Holds one nullable, mutable current song, null by default; @Keep stops shrinkers removing or
 * renaming it.
 */
package com.lannotix.aaradio.data

import androidx.annotation.Keep

@Keep
data class IcyMetadata(
    var current_song: Song? = null
)
