package com.lannotix.favourites

import com.lannotix.phoenix.widgets.ProductView.ProductDataItem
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

    /** The tab title of a line of business: its name with a capital first letter ("HOTEL" gives "Hotel"). */
    fun getName(data: FavouritesLobData): String =
        data.lob.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
}

/** A line of business of the favourites screen, with its favourited items once they are fetched. */
data class FavouritesLobData(val lob: String, val fav: List<ProductDataItem>?)
