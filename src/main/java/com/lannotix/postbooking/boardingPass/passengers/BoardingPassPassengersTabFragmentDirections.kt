/*
 * Describes the navigation from the passengers tab to the boarding pass screen: a fixed action id
 * plus a Bundle holding the passenger, segment, booking reference and last name. The private
 * constructor makes the class only a namespace, so callers build the action through the companion
 * factory.
 */
package com.lannotix.postbooking.boardingPass.passengers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.postbooking.R

public abstract class BoardingPassPassengersTabFragmentDirections private constructor() {
     public data class ActionBoardingPassFromPassengersToBoardingPassV2(
        public val passengerUnique: String,
        public val segmentKey: String,
        public val pnr: String?,
        public val lastName: String?
    ) : NavDirections {
        override val actionId: Int = R.id.actionBoardingPassFromPassengersToBoardingPassV2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Keys must match the names the destination reads. A null pnr or lastName is still
                // stored under its key, holding null.
                result.putString("pnr", this.pnr)
                result.putString("lastName", this.lastName)
                result.putString("passengerUnique", this.passengerUnique)
                result.putString("segmentKey", this.segmentKey)
                return result
            }
    }

    public companion object {
        /**
         * The result is typed as the NavDirections interface, so callers only see the action id
         * and arguments.
         */
        public fun actionBoardingPassFromPassengersToBoardingPassV2(
            passengerUnique: String,
            segmentKey: String,
            pnr: String?,
            lastName: String?
        ): NavDirections =
                ActionBoardingPassFromPassengersToBoardingPassV2(
            passengerUnique, segmentKey, pnr, lastName
        )
    }
}
