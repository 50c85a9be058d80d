/*
 * Holds four nullable string navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires each key to be present and throws IllegalArgumentException for the first missing one,
 * checked in the order lob, lat, long, countryCode. A key that is present but holds null is
 * accepted.
 */
package com.lannotix.favourites

import android.os.Bundle
import androidx.navigation.NavArgs

data class FavouritesTabFragmentArgs(
    val lob: String?,
    val lat: String?,
    val long: String?,
    val countryCode: String?
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FavouritesTabFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = FavouritesTabFragmentArgs::class.java.classLoader
            // containsKey separates an absent key, which is an error, from a key stored with a
            // null value, which getString returns as null.
            val __lob : String?
            if (bundle.containsKey("lob")) {
                __lob = bundle.getString("lob")
            }
            else {
                throw IllegalArgumentException("Required argument \"lob\" is missing and does not have an android:defaultValue")
            }
            val __lat : String?
            if (bundle.containsKey("lat")) {
                __lat = bundle.getString("lat")
            }
            else {
                throw IllegalArgumentException("Required argument \"lat\" is missing and does not have an android:defaultValue")
            }
            val __long : String?
            if (bundle.containsKey("long")) {
                __long = bundle.getString("long")
            }
            else {
                throw IllegalArgumentException("Required argument \"long\" is missing and does not have an android:defaultValue")
            }
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
            }
            else {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in declaration order to the constructor.
            return FavouritesTabFragmentArgs (
                __lob, __lat, __long, __countryCode
            )
        }
    }
}
