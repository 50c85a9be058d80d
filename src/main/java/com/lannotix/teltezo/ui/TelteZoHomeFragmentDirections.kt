/*
 * Builds the navigation requests that leave the home screen, each pairing a navigation action id
 * with an argument Bundle. Callers use the companion factory functions, which fill in defaults and
 * return only the NavDirections interface. The Bundle is built afresh each time `arguments` is
 * read, so a bad argument type fails when navigation reads it, not when the request is created.
 * Bundle keys are plain strings that must match the argument names each destination reads.
 */
package com.lannotix.teltezo.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.teltezo.R
import com.lannotix.teltezo.model.LobWidgetResponse
import com.lannotix.teltezo.model.PassesForUserResponse
import java.io.Serializable

const val UPGRADE_DIALOG_BUY_PLAN = 0
const val UPGRADE_DIALOG_CHANGE_PLAN = 1

/**
 * Never instantiated here. It only groups the nested direction classes and the companion factories
 * under one name.
 */
abstract class TelteZoHomeFragmentDirections {

    /**
     * As a data class, equality and hashCode come from passId and displayPurchasablePass, so two
     * requests with the same values compare equal. The defaults mean an omitted passId is still
     * written, as "".
     */
    data class ActionToTelteZoPlanListingFragment(
        val passId: String = "",
        val displayPurchasablePass: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_telteZoPlanListingFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("passId", this.passId)
                result.putBoolean("displayPurchasablePass", this.displayPurchasablePass)
                return result
            }

    }

    companion object {
        /**
         * The return type is the interface, so callers never depend on the concrete class.
         */
        fun actionToTelteZoPlanListingFragment(
            passId: String = "",
            displayPurchasablePass: Boolean = false
        ): NavDirections =
            ActionToTelteZoPlanListingFragment(passId, displayPurchasablePass)


        fun actionTelteZoHomeFragmentToActivatePassFragment(
            extraActivePass: PassesForUserResponse,
            extraLobWidget: LobWidgetResponse,
            extraNeedEdit: Boolean = false
        ): NavDirections =
            ActionTelteZoHomeFragmentToActivatePassFragment(
                extraActivePass, extraLobWidget, extraNeedEdit
            )

        fun actionTelteZoHomeFragmentToRedeemPassFragment(
            extraUserName: String,
            extraActivePass: PassesForUserResponse,
            extraLobWidget: LobWidgetResponse
        ): NavDirections = ActionTelteZoHomeFragmentToRedeemPassFragment(
            extraUserName, extraActivePass, extraLobWidget
        )

        fun actionTelteZoHomeFragmentToTelteZoOnboardingFragment(
            fromDeeplink: Boolean = false,
            passId: String = ""
        ): NavDirections =
            ActionTelteZoHomeFragmentToTelteZoOnboardingFragment(
                fromDeeplink = fromDeeplink,
                passId = passId
            )

        /**
         * Carries only the action id. The destination receives an empty argument Bundle.
         */
        fun actionTelteZoHomeFragmentToSuperplusRefferalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_TelteZoHomeFragment_to_superplusRefferalFragment)

        /** The upgrade-plan sheet, for buying a new plan or (showChangePlan) changing the current one. */
        fun actionTelteZoHomeToUpgradePlanBottomSheet(
            showBuyPlan: Boolean = true,
            showChangePlan: Boolean = false,
            upgradeDialogScreenType: Int
        ): NavDirections = object : NavDirections {
            // An anonymous object rather than a data class, so two calls with identical arguments
            // do not compare equal. The getter captures the function parameters. Both flags are
            // written independently, so showBuyPlan=true and showChangePlan=true can both reach
            // the sheet. upgradeDialogScreenType has no default and must always be given.
            override val actionId: Int = R.id.action_TelteZoHome_to_upgradePlanBottomSheet
            override val arguments: Bundle
                get() = Bundle().apply {
                    putBoolean("showBuyPlan", showBuyPlan)
                    putBoolean("showChangePlan", showChangePlan)
                    putInt("upgradeDialogScreenType", upgradeDialogScreenType)
                }
        }

    }


    /**
     * Equality of this data class depends on the equals implementations of the two model types.
     */
    data class ActionTelteZoHomeFragmentToActivatePassFragment(
        val extraActivePass: PassesForUserResponse,
        val extraLobWidget: LobWidgetResponse,
        val extraNeedEdit: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_TelteZoHomeFragment_to_activatePassFragment
        override val arguments: Bundle
            /**
             * The casts below cannot be proven by the compiler. They are guarded by runtime class
             * checks, and the warning is suppressed.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Tests the declared class, not the instance. Parcelable wins when a type
                // implements both interfaces. A type with neither throws
                // UnsupportedOperationException on every read of `arguments`.
                if (Parcelable::class.java.isAssignableFrom(PassesForUserResponse::class.java)) {
                    result.putParcelable("extra_activePass", this.extraActivePass as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PassesForUserResponse::class.java)) {
                    result.putSerializable("extra_activePass", this.extraActivePass as Serializable)
                } else {
                    throw UnsupportedOperationException(PassesForUserResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same selection as above, for the widget model, under its own key.
                if (Parcelable::class.java.isAssignableFrom(LobWidgetResponse::class.java)) {
                    result.putParcelable("extra_lob_widget", this.extraLobWidget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LobWidgetResponse::class.java)) {
                    result.putSerializable("extra_lob_widget", this.extraLobWidget as Serializable)
                } else {
                    throw UnsupportedOperationException(LobWidgetResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("extra_need_edit", this.extraNeedEdit)
                return result
            }

    }

    /**
     * Uses the same "extra_activePass" and "extra_lob_widget" keys and the same
     * Parcelable-then-Serializable choice as the activate-pass request.
     */
    data class ActionTelteZoHomeFragmentToRedeemPassFragment(
        val extraUserName: String,
        val extraActivePass: PassesForUserResponse,
        val extraLobWidget: LobWidgetResponse
    ) : NavDirections {
        override val actionId: Int = R.id.action_TelteZoHomeFragment_to_redeemPassFragment
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The user name is written first, as a plain string. It has no fallback and no
                // error branch.
                result.putString("extra_user_name", this.extraUserName)
                if (Parcelable::class.java.isAssignableFrom(PassesForUserResponse::class.java)) {
                    result.putParcelable("extra_activePass", this.extraActivePass as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PassesForUserResponse::class.java)) {
                    result.putSerializable("extra_activePass", this.extraActivePass as Serializable)
                } else {
                    throw UnsupportedOperationException(PassesForUserResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(LobWidgetResponse::class.java)) {
                    result.putParcelable("extra_lob_widget", this.extraLobWidget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LobWidgetResponse::class.java)) {
                    result.putSerializable("extra_lob_widget", this.extraLobWidget as Serializable)
                } else {
                    throw UnsupportedOperationException(LobWidgetResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

    }

    /**
     * A plain class whose equals, hashCode and toString are written by hand to behave like a data
     * class, without copy or component functions. The constructor has no defaults, so the factory
     * supplies false and "".
     */
    class ActionTelteZoHomeFragmentToTelteZoOnboardingFragment(
        val fromDeeplink: Boolean,
        val passId: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_telteZoHomeFragment_to_telteZoOnboardingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean(
                    "fromDeeplink",
                    this.fromDeeplink
                )
                result.putString(
                    "passId",
                    this.passId
                )
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionTelteZoHomeFragmentToTelteZoOnboardingFragment) return false

            if (fromDeeplink != other.fromDeeplink) return false
            if (passId != other.passId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fromDeeplink.hashCode()
            // Combines fields with the multiplier 31. For example, fromDeeplink=true gives Boolean
            // hash 1231, and with passId "" (hash 0) the result is 31*1231 + 0 = 38161.
            result = 31 * result + passId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionTelteZoHomeFragmentToTelteZoOnboardingFragment(fromDeeplink=$fromDeeplink, passId=$passId)"
        }
    }

}
