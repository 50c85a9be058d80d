/*
 * Builds the NavDirections for the two actions that leave the passport step. Callers use the
 * companion factories, each of which wraps its values in an action object carrying a fixed action
 * id. The navigation controller reads that object's arguments Bundle when navigating. equals and
 * hashCode are value-based, so two directions built with equal arguments compare equal.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.faces.SolleBexForm
import java.io.Serializable

/**
 * With a private constructor, only the companion factories and nested classes are usable.
 */
abstract class PassportStepFragmentDirections private constructor() {
    public companion object {
        /**
         * If no values are given, the match action carries state 0 and docType "P".
         */
        public fun actionPassportStepFragmentToMatchStepFragment(
            state: Int = 0,
            docType: String = "P"
        ): NavDirections = ActionPassportStepFragmentToMatchStepFragment(state, docType)

        public fun actionPassportStepFragmentToPassportConfirmStepFragment(solleBexForm: SolleBexForm):
            NavDirections = ActionPassportStepFragmentToPassportConfirmStepFragment(solleBexForm)
    }

    class ActionPassportStepFragmentToMatchStepFragment(
        public val state: Int,
        public val docType: String
    ) : NavDirections {
        public override val actionId: Int =
            com.lannotix.faces.R.id.action_passportStepFragment_to_matchStepFragment

        /**
         * A new Bundle is built on every read. The keys "state" and "docType" must match the
         * argument names the destination reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("state", this.state)
                result.putString("docType", this.docType)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact runtime class is compared, so a subclass instance never equals this one.
            if (other == null || other::class.java != ActionPassportStepFragmentToMatchStepFragment::class.java) return false
            other as ActionPassportStepFragmentToMatchStepFragment
            if (this.state != other.state) return false
            if (this.docType != other.docType) return false
            return true
        }

        public override fun hashCode(): Int {
            // The usual 31-multiplier combination: with state 1, the result is 31 +
            // docType.hashCode().
            var result = state
            result = 31 * result + docType.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionPassportStepFragmentToMatchStepFragment(state=${state}, docType=${docType})"
    }

    class ActionPassportStepFragmentToPassportConfirmStepFragment(
        public val solleBexForm: SolleBexForm
    ) : NavDirections {
        public override val actionId: Int =
            com.lannotix.faces.R.id.action_passportStepFragment_to_passportConfirmStepFragment

        /**
         * The put call is chosen by checking SolleBexForm's type at runtime, and Parcelable is
         * tried first, so it wins if the type is both. If the type is neither, the exception is
         * thrown when arguments is read, not when the action is created.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SolleBexForm::class.java)) {
                    result.putParcelable("solleBexForm", this.solleBexForm as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SolleBexForm::class.java)) {
                    result.putSerializable("solleBexForm", this.solleBexForm as Serializable)
                } else {
                    throw UnsupportedOperationException(SolleBexForm::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equal only for the exact same class with an equal solleBexForm. The hash uses only
         * solleBexForm, so it stays consistent with this check.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != ActionPassportStepFragmentToPassportConfirmStepFragment::class.java) return false
            other as ActionPassportStepFragmentToPassportConfirmStepFragment
            if (this.solleBexForm != other.solleBexForm) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = solleBexForm.hashCode()
            return result
        }

        /**
         * Output includes solleBexForm's own toString, so it shows whatever that type prints.
         */
        public override fun toString(): String =
                "ActionPassportStepFragmentToPassportConfirmStepFragment(solleBexForm=${solleBexForm})"
    }
}
