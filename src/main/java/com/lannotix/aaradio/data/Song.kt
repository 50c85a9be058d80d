/*
 * Holds nullable, mutable track fields: id, track and artist default to fixed strings, while
 * coverUrl and desc default to null.
 */
package com.lannotix.aaradio.data

import androidx.annotation.Keep

@Keep
data class Song(
    var id: String? =  "AARADIO_MEDIA_ID",
    var track: String? = "Skyline Tunes",
    var artist: String? = "Crimson Waves",
    var coverUrl: String? = null,
    var desc: String? = null
)
