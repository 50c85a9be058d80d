/*
 * Declares the navigation actions that leave the boarding pass segment screens: each action class
 * pairs an id from the navigation resources with a Bundle of string arguments built on demand, and
 * the companion factories construct them and return them as plain NavDirections for navigation
 * calls.
 */
package com.lannotix.postbooking.boardingPass.segments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.postbooking.R

/**
 * Abstract with a private constructor, so it is never instantiated and only groups the nested
 * actions and factories.
 */
abstract class BoardingPassSegmentTabFragmentDirections private constructor() {
    /**
     * Opens the boarding pass screen from the segment tab; passengerUnique and segmentKey are
     * non-null, while a null pnr or lastName is stored as a null entry in the Bundle.
     */
    data class ActionBoardingPassFromSegmentToBoardingPassV2(
        val passengerUnique: String,
        val segmentKey: String,
        val pnr: String?,
        val lastName: String?
    ) : NavDirections {
        override val actionId: Int = R.id.actionBoardingPassFromSegmentToBoardingPassV2

        /**
         * A new Bundle is built on every read, keyed with the same names as the properties, so
         * changing a key here changes what the destination receives.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pnr", this.pnr)
                result.putString("lastName", this.lastName)
                result.putString("passengerUnique", this.passengerUnique)
                result.putString("segmentKey", this.segmentKey)
                return result
            }
    }

    /**
     * Opens the passenger list; the listener calls its factory with no argument, so
     * selectedPassengerUnique arrives as null.
     */
    data class ActionBoardingPassFromSegmentToPassengers(
        val selectedPassengerUnique: String?
    ) : NavDirections {
        override val actionId: Int = R.id.actionBoardingPassFromSegmentToPassengers

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("selectedPassengerUnique", this.selectedPassengerUnique)
                return result
            }
    }

    /**
     * Same arguments and keys as the segment-tab action but under its own action id.
     */
    data class ActionBoardingPassToBoardingPassV2(
        val passengerUnique: String,
        val segmentKey: String,
        val pnr: String?,
        val lastName: String?
    ) : NavDirections {
        override val actionId: Int = R.id.actionBoardingPassToBoardingPassV2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pnr", this.pnr)
                result.putString("lastName", this.lastName)
                result.putString("passengerUnique", this.passengerUnique)
                result.putString("segmentKey", this.segmentKey)
                return result
            }
    }

    data class ActionBoardingPassToPassengers(
        val selectedPassengerUnique: String?
    ) : NavDirections {
        override val actionId: Int = R.id.actionBoardingPassToPassengers

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("selectedPassengerUnique", this.selectedPassengerUnique)
                return result
            }
    }

    companion object {
        fun actionBoardingPassFromSegmentToBoardingPassV2(
            passengerUnique: String,
            segmentKey: String,
            pnr: String?,
            lastName: String?
        ): NavDirections = ActionBoardingPassFromSegmentToBoardingPassV2(
            passengerUnique, segmentKey, pnr, lastName
        )

        /**
         * Only this factory defaults its argument to null; actionBoardingPassToPassengers requires
         * it to be passed explicitly.
         */
        fun actionBoardingPassFromSegmentToPassengers(selectedPassengerUnique: String? = null):
                NavDirections = ActionBoardingPassFromSegmentToPassengers(selectedPassengerUnique)

        fun actionBoardingPassToBoardingPassV2(
            passengerUnique: String,
            segmentKey: String,
            pnr: String?,
            lastName: String?
        ): NavDirections = ActionBoardingPassToBoardingPassV2(
            passengerUnique, segmentKey, pnr, lastName
        )

        fun actionBoardingPassToPassengers(selectedPassengerUnique: String?):
                NavDirections = ActionBoardingPassToPassengers(selectedPassengerUnique)
    }
}
