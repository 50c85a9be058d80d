package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * Response for orders search requests, holding an optional message and a page of orders.
 * The message is copied onto every order of the result.
 * This class adds helper constructor methods
 */
@Serializable
data class OrderSearchResponse @JvmOverloads constructor(
    val message: String? = null,
    val result: PageResponse? = null
) {
    /**
     * Runs on every construction, copy() included, so each order gets this message; a null message
     * clears any message the orders had.
     */
    init {
        result?.data?.forEach { it.message = message }
    }

    companion object {
        @JvmStatic
        fun builder(): OrderSearchResponseBuilder = OrderSearchResponseBuilder()

        @JvmStatic
        fun parseJson(json: String): OrderSearchResponse = fromJson(json)
    }

    fun json(): String = toJson()
    fun jsonPretty(): String = toJsonPretty()
}
