package com.lannotix.avalon.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Deeplink request for the post-booking panels. Every property is optional and is
 * serialised under its own name.
 */
@Serializable
public data class DeeplinkRequest(
    @SerialName("passengerNo") public val passengerNo: String? = null,
    @SerialName("depart") public val depart: String? = null,
    @SerialName("pnr") public val pnr: String? = null,
    @SerialName("culture_code") public val culture_code: String? = null,
    @SerialName("currency") public val currency: String? = null,
    @SerialName("paneltype") public val paneltype:String?=null,
    @SerialName("lastname") public val lastname: String? = null,
    @SerialName("journeypassengerlist") public val journeypassengerlist: List<JourneyDetails>? = null,
    @SerialName("sso") public val sso: SsoInfo? = null
        ) {
    /**
     * The companion holds the paneltype and action-type strings, and it is the receiver of the
     * toJson(array), fromJson and fromJsonArray extensions, so removing it breaks them. The Manage
     * Guests panel travels as "ADDINFANT", not a guest-named value, so compare paneltype against
     * these constants rather than retyping strings.
     */
    public companion object {
        /** Booking type value for a Snap booking. */
        public const val BOOKING_TYPE_SNAP: String = "type_snap"

        /** Value of [DeeplinkRequest.paneltype] for the Manage Guests entry point. */
        public const val postBookingManageGuestsPage: String = "ADDINFANT"

        /** Value of [DeeplinkRequest.paneltype] for the Add-ons entry point. */
        public const val postBookingManageAddOnsPage: String = "ADDONS"

        /** Value of [DeeplinkRequest.paneltype] for the Change Flight entry point. */
        public const val postBookingChangeFlightPage: String = "CHANGEFLIGHT"

        /** Action type for the add-ons button. */
        public const val ACTION_TYPE_MANAGE_ADD_ONS: String = "add_ancillary"

        /** Action type for Change Flight. */
        public const val ACTION_TYPE_CHANGE_FLIGHT: String = "change_flight"
    }
}
