package com.lannotix.postbooking.boardingPass.boardingpass

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of [BoardingPassFragmentV2], under the keys that the actions leading to it
 * (BoardingPassSegmentTabFragmentDirections, BoardingPassPassengersTabFragmentDirections) write:
 * the passenger ("id_type") and the segment ("DEP|ARR") whose pass it shows, and the booking and
 * last name that refresh it.
 */
data class BoardingPassFragmentV2Args(
    val passengerUnique: String,
    val segmentKey: String,
    val pnr: String? = null,
    val lastName: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoardingPassFragmentV2Args {
            bundle.classLoader = BoardingPassFragmentV2Args::class.java.classLoader
            val passengerUnique = bundle.getString("passengerUnique")
                ?: throw IllegalArgumentException("Required argument \"passengerUnique\" is missing or null.")
            val segmentKey = bundle.getString("segmentKey")
                ?: throw IllegalArgumentException("Required argument \"segmentKey\" is missing or null.")
            return BoardingPassFragmentV2Args(
                passengerUnique,
                segmentKey,
                bundle.getString("pnr"),
                bundle.getString("lastName")
            )
        }
    }
}
