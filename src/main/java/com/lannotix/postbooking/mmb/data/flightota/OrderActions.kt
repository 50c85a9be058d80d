/*
 * Describes one order action and converts a list of them into BookingActions.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderActions(
    val link: BookingActionsLink? = null,
    val text: String? = null,
    val type: String? = null,
    var orderActionType: String? = null,
) {
    companion object {
        /**
         * A null input gives an empty list and element order is kept. Each type value fills both
         * the first and fourth BookingActions arguments, while orderActionType is not read.
         */
        fun createOrderActions(actions: List<OrderActions>?): List<BookingActions> {
            val orderActionList = mutableListOf<BookingActions>()
            actions?.asSequence()?.forEach {
                orderActionList.add(
                    BookingActions(it.type, it.text, it.link, it.type)
                )
            }
            return orderActionList
        }
    }
}
