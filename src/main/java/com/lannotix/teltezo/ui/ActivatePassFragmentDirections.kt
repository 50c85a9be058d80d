/*
 * Builds the navigation action from ActivatePassFragment to RedeemPassFragment. The companion
 * factory wraps a user name, an active pass and a lob widget in an action object. That object's
 * arguments property packs the three values into a Bundle under fixed keys, next to the action id.
 * The keys for the pass and the widget are the same strings that ActivatePassFragmentArgs reads.
 */
package com.lannotix.teltezo.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.lannotix.teltezo.R
import com.lannotix.teltezo.model.LobWidgetResponse
import com.lannotix.teltezo.model.PassesForUserResponse

import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class ActivatePassFragmentDirections private constructor() {
    /**
     * Being a data class, it gets equals and hashCode over its three values.
     */
    data class ActionActivatePassFragmentToRedeemPassFragment(
        val extraUserName: String,
        val extraActivePass: PassesForUserResponse,
        val extraLobWidget: LobWidgetResponse
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_activatePassFragment_to_redeemPassFragment

        /**
         * A new Bundle is built on every read, so changes to a returned Bundle do not carry over
         * to later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // The user name is a String, so it needs no type check before it is stored.
            result.putString("extra_user_name", this.extraUserName)
            // Parcelable is tried before Serializable, so a type that implements both is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(PassesForUserResponse::class.java)) {
                result.putParcelable("extra_activePass", this.extraActivePass as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PassesForUserResponse::class.java)) {
                result.putSerializable("extra_activePass", this.extraActivePass as Serializable)
            } else {
                throw UnsupportedOperationException(PassesForUserResponse::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(LobWidgetResponse::class.java)) {
                result.putParcelable("extra_lob_widget", this.extraLobWidget as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LobWidgetResponse::class.java)) {
                result.putSerializable("extra_lob_widget", this.extraLobWidget as Serializable)
            } else {
                throw UnsupportedOperationException(LobWidgetResponse::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers see only the action id and the
         * arguments.
         */
        fun actionActivatePassFragmentToRedeemPassFragment(
            extraUserName: String,
            extraActivePass: PassesForUserResponse,
            extraLobWidget: LobWidgetResponse
        ): NavDirections = ActivatePassFragmentDirections.ActionActivatePassFragmentToRedeemPassFragment(extraUserName, extraActivePass, extraLobWidget)
    }
}
