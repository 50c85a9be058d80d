/*
 * Builds the navigation actions that leave the guest selfie step, one toward the passport step and
 * one toward the match step. Each action is a data class pairing a navigation action id with its
 * arguments, and the companion functions are the entry points callers use, returning them as
 * NavDirections.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.faces.R

class SelfieStepGuestFragmentDirections private constructor() {

    data class ActionSelfieStepGuestFragmentToPassportStepGuestFragment(
        val fromCamera: Boolean = false,
        val scanAgain: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_selfieStepGuestFragment_to_passportStepGuestFragment

        /**
         * The bundle is rebuilt on every read, so it always reflects the current property values;
         * both flags are written even when false.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("fromCamera", this.fromCamera)
            result.putBoolean("scanAgain", this.scanAgain)
            return result
        }
    }

    data class ActionSelfieStepGuestFragmentToMatchStepGuestFragment(
        val state: Int = 0,
        val docType: String = "P"
    ) : NavDirections {
        override val actionId: Int = R.id.action_selfieStepGuestFragment_to_matchStepGuestFragment

        /**
         * With no arguments the match action carries state 0 and docType "P".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("state", this.state)
            result.putString("docType", this.docType)
            return result
        }
    }

    companion object {
        fun actionSelfieStepGuestFragmentToPassportStepGuestFragment(
            fromCamera: Boolean = false,
            scanAgain: Boolean = false
        ): NavDirections = ActionSelfieStepGuestFragmentToPassportStepGuestFragment(fromCamera,
                scanAgain)

        fun actionSelfieStepGuestFragmentToMatchStepGuestFragment(
            state: Int = 0,
            docType: String = "P"
        ): NavDirections = ActionSelfieStepGuestFragmentToMatchStepGuestFragment(state, docType)
    }
}
