/*
 * Action models one user action that can be serialized. Its string type is mapped by the
 * companion's getBookingActionType into a display category, stored in bookingActionType. json and
 * jsonPretty hand off to the toJson and toJsonPretty extension functions.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * This is an object representing information about user action.
 *
 */
@Serializable
data class Action(
  var type: String? = null,//theTypeOfAction
  var link: Link? = null,//link
  var text: String? = null,//label
  var iconLink: String? = null,//iconLink
) {

  /**
   * It is not a constructor parameter, so the data class's equals, hashCode and copy leave it out.
   * It is set only in init, so assigning type later does not change it.
   */
  var bookingActionType: String? = null

  // Always derived from the type, also after deserialization.
  init {
    bookingActionType = getBookingActionType(type)
  }

  /**
   * bookingActionType is left out, so two actions that differ only in that field print the same.
   */
  override fun toString(): String = "Action(" +
    "type=$type, " +
    "link=$link, " +
    "text=$text, " +
    "iconLink=$iconLink" +
    ")"

  companion object {
    const val ACTION_TYPE_DIRECT_ACTION = "direct_action"
    const val ACTION_TYPE_CHECK_IN = "check_in"
    const val ACTION_TYPE_PAY_FOR_YOUR_FLIGHT = "pay"
    const val ACTION_TYPE_VIEW_BOARDING_PASS = "view_boarding_pass"
    const val ACTION_TYPE_MANAGE_ADD_ONS = "add_ancillary"
    const val ACTION_TYPE_ADD_TO_PURCHASES = "add_to_purchases"
    const val ACTION_TYPE_JOIN_CHAT = "join_chat"
    const val ACTION_TYPE_MANAGE_GUESTS = "manage_guests"
    const val ACTION_TYPE_VIEW_ITINERARY = "view_itinerary"
    const val ACTION_TYPE_CHANGE_FLIGHT = "change_flight"
    const val ACTION_TYPE_CANCEL_FLIGHT = "cancel_flight"
    const val ACTION_TYPE_MANAGE_OTA = "manage_ota"
    const val ACTION_TYPE_ADD_FOOD = "add_food"
    const val ACTION_TYPE_ADD_RIDE = "add_ride"
    const val ACTION_TYPE_ADD_WIFI = "add_wifi"
    const val ACTION_TYPE_ADD_UNLIMITED_DEALS = "add_unlimited_deals"
    const val ACTION_TYPE_ADD_HOTEL = "add_hotel"
    const val ACTION_TYPE_ADD_INSURANCE = "add_insurance"
    const val ACTION_TYPE_ADD_ACTIVITY = "add_activities"

    const val TYPE_RECOMMENDED = "recommendationData"
    const val TYPE_FRONTEND = "frontend"

    /**
     * Static function to return an ActionBuilder instance.
     */
    @JvmStatic
    fun builder(): ActionBuilder = ActionBuilder()

    /**
     * Get booking action type to display action kind appropriately.
     */
    fun getBookingActionType(type: String?): String? {
      // Each add-type string maps to TYPE_RECOMMENDED and each frontend-handled string maps to
      // TYPE_FRONTEND. For example, "add_wifi" gives "recommendationData", "check_in" gives
      // "frontend", and an unknown string such as "other" gives null.
      type?.let {
        return when (it) {
          ACTION_TYPE_ADD_ACTIVITY, ACTION_TYPE_ADD_INSURANCE, ACTION_TYPE_ADD_HOTEL, ACTION_TYPE_ADD_UNLIMITED_DEALS, ACTION_TYPE_ADD_WIFI, ACTION_TYPE_ADD_RIDE, ACTION_TYPE_ADD_FOOD -> TYPE_RECOMMENDED
          ACTION_TYPE_MANAGE_GUESTS, ACTION_TYPE_ADD_TO_PURCHASES, ACTION_TYPE_VIEW_ITINERARY, ACTION_TYPE_VIEW_BOARDING_PASS, ACTION_TYPE_MANAGE_OTA, ACTION_TYPE_JOIN_CHAT, ACTION_TYPE_CHECK_IN, ACTION_TYPE_PAY_FOR_YOUR_FLIGHT, ACTION_TYPE_CHANGE_FLIGHT, ACTION_TYPE_CANCEL_FLIGHT, ACTION_TYPE_MANAGE_ADD_ONS, ACTION_TYPE_DIRECT_ACTION -> TYPE_FRONTEND
          else -> {
            null
          }
        }
      }

      // A null type skips the let block and ends here, so it also gives null.
      return null
    }

  }

  /**
   * Convert Action to Json String
   */
  fun json(): String {
    return toJson()
  }

  /**
   * Convert Action to a pretty print Json String
   */
  fun jsonPretty(): String {
    return toJsonPretty()
  }

}
