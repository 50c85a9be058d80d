/*
 * Holds the single optional argument of the passengers tab screen and reads it back from a
 * navigation Bundle.
 */
package com.lannotix.postbooking.boardingPass.passengers

import android.os.Bundle
import androidx.navigation.NavArgs

data class BoardingPassPassengersTabFragmentArgs(val selectedPassengerUnique: String?) :
    NavArgs {
    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "CyclomaticComplexMethod", "LongMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoardingPassPassengersTabFragmentArgs {
            // Setting the class loader before any read lets the Bundle unpack its values.
            bundle.classLoader = BoardingPassPassengersTabFragmentArgs::class.java.classLoader
            // A missing key yields null, the same result as a key stored with a null value.
            val __selectedPassengerUnique: String? = if (bundle.containsKey("selectedPassengerUnique")) {
                bundle.getString("selectedPassengerUnique")
            } else {
                null
            }
            return BoardingPassPassengersTabFragmentArgs(__selectedPassengerUnique)
        }
    }
}
