/*
 * Builds the navigation actions that leave the confirm step, as small value objects for the
 * navigation library. One action goes to the match step and carries `state` and `docType`. The
 * other goes back to the passport step and carries `fromCamera` and `scanAgain`. Callers get
 * actions from the companion factories, which fill in defaults for any omitted arguments. Each
 * action pairs a fixed action id with a Bundle of its arguments and compares by argument values.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.faces.R

/**
 * Only the companion factories and nested action types are usable here, because the abstract class
 * with a private constructor can never be instantiated.
 */
abstract class SolleBexConfirmStepGuestFragmentDirections private constructor() {
    public companion object {
        /**
         * If the caller passes no arguments, the match step receives state 0 and docType "P".
         */
        public fun actionPassportConfirmStepGuestFragmentToMatchStepGuestFragment(
            state: Int = 0,
            docType: String = "P"
        ): NavDirections =
            ActionPassportConfirmStepGuestFragmentToMatchStepGuestFragment(
                state,
                docType
            )

        public
            /**
             * Both flags default to false, so a plain call means the passport step was not opened
             * from the camera and should not rescan.
             */
            fun actionPassportConfirmStepGuestFragmentToPassportStepGuestFragment(fromCamera: Boolean = false,
                scanAgain: Boolean = false): NavDirections =
            ActionPassportConfirmStepGuestFragmentToPassportStepGuestFragment(fromCamera, scanAgain)

    }

    public class ActionPassportConfirmStepGuestFragmentToMatchStepGuestFragment(
        state: Int,
        docType: String,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_passportConfirmStepGuestFragment_to_matchStepGuestFragment

        /**
         * A fresh Bundle is built on every read, so changing one returned Bundle does not affect
         * the action or later reads. The keys must match the argument names the destination reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("state", this.state)
                result.putString("docType", this.docType)
                return result
            }

        public val state: Int

        public val docType: String

        init {
            this.state = state
            this.docType = docType
        }

        /**
         * Two actions are equal when their state and docType match, whether or not they are the
         * same instance.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is
                    ActionPassportConfirmStepGuestFragmentToMatchStepGuestFragment) return false
            if (this.state != other.state) return false
            if (this.docType != other.docType) return false
            return true
        }

        /**
         * The hash starts from state and folds in docType with the factor 31. For example, state 2
         * gives 62 plus the hash of docType, with Int overflow wrapping silently.
         */
        public override fun hashCode(): Int {
            var result = state
            result = 31 * result + docType.hashCode()
            return result
        }

        /**
         * For example, the default action prints as
         * `ActionPassportConfirmStepGuestFragmentToMatchStepGuestFragment(state=0, docType=P)`.
         */
        public override fun toString(): String = buildString {
            append("ActionPassportConfirmStepGuestFragmentToMatchStepGuestFragment(")
            append("state=")
            append(state)
            append(", ")
            append("docType=")
            append(docType)
            append(")")
        }
    }

    public class ActionPassportConfirmStepGuestFragmentToPassportStepGuestFragment(
        fromCamera: Boolean,
        scanAgain: Boolean,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_passportConfirmStepGuestFragment_to_passportStepGuestFragment

        /**
         * The Bundle is rebuilt on each read with the boolean keys `fromCamera` and `scanAgain`.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromCamera", this.fromCamera)
                result.putBoolean("scanAgain", this.scanAgain)
                return result
            }

        public val fromCamera: Boolean

        public val scanAgain: Boolean

        init {
            this.fromCamera = fromCamera
            this.scanAgain = scanAgain
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is
                    ActionPassportConfirmStepGuestFragmentToPassportStepGuestFragment) return false
            if (this.fromCamera != other.fromCamera) return false
            if (this.scanAgain != other.scanAgain) return false
            return true
        }

        public override fun hashCode(): Int {
            // Boolean hashes are 1231 for true and 1237 for false. So fromCamera=true and
            // scanAgain=false give 31*1231+1237 = 39398.
            var result = fromCamera.hashCode()
            result = 31 * result + scanAgain.hashCode()
            return result
        }

        public override fun toString(): String = buildString {
            append("ActionPassportConfirmStepGuestFragmentToPassportStepGuestFragment(")
            append("fromCamera=")
            append(fromCamera)
            append(", ")
            append("scanAgain=")
            append(scanAgain)
            append(")")
        }
    }
}
