package com.lannotix.favourites

import java.util.Locale

object FavouritesHelper {
    val FAV_LOB_LIST = listOf(
        "HOTEL",
        "GALMERO",
    )

    // maps a LOB id to its lowercase LOB name
    fun getLOBName(lob: String?): String {
        // Exact, case-sensitive match. Null and any other id give "unknown".
        return if (lob == "aa-hotel") {
            "HOTEL".lowercase(Locale.ROOT)
        } else if (lob == "galmero") {
            "GALMERO".lowercase(Locale.ROOT)
        } else {
            "unknown"
        }
    }
}
