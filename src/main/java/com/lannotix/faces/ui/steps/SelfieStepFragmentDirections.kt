/*
 * Defines the two navigation actions that leave the selfie step, each carrying an actionId and a
 * Bundle of arguments. The outer class has a private constructor and is never instantiated, so the
 * companion functions are how callers obtain these actions.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.faces.R

abstract class SelfieStepFragmentDirections private constructor() {
    data class ActionSelfieStepFragmentToPassportStepFragment(
        val fromCamera: Boolean = false,
        val scanAgain: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_selfieStepFragment_to_passportStepFragment

        /**
         * The Bundle is rebuilt on every read, with the same fromCamera and scanAgain keys that
         * SelfieStepFragmentArgs.fromBundle looks up.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("fromCamera", this.fromCamera)
            result.putBoolean("scanAgain", this.scanAgain)
            return result
        }
    }

    data class ActionSelfieStepFragmentToMatchStepFragment(
        val state: Int = 0,
        val docType: String = "P"
    ) : NavDirections {
        override val actionId: Int = R.id.action_selfieStepFragment_to_matchStepFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // docType defaults to "P" and state defaults to 0, and both values are always written
            // to the Bundle.
            result.putInt("state", this.state)
            result.putString("docType", this.docType)
            return result
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun actionSelfieStepFragmentToPassportStepFragment(fromCamera: Boolean = false, scanAgain: Boolean = false): NavDirections  =
                ActionSelfieStepFragmentToPassportStepFragment(fromCamera, scanAgain)
        @JvmStatic
        @JvmOverloads
        fun actionSelfieStepFragmentToMatchStepFragment(state: Int = 0, docType: String = "P"): NavDirections  =
                ActionSelfieStepFragmentToMatchStepFragment(state, docType)
    }
}
