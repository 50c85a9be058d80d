package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * Paginated response holding a page of orders.
 */
@Serializable
data class PageResponse @JvmOverloads constructor(
    val page: Int? = null,
    val limit: Int? = null,
    val total: Int? = null,
    val data: List<Order>? = emptyList()
) {
    /**
     * Returns null when data is null, and builds a new array on every read, so changes to that
     * array never reach data.
     */
    val dataArray: Array<Order>? get() = data?.toTypedArray()

    /** Serializes this instance to a JSON string. */
    fun json(): String = this.toJson()

    /** Serializes this instance to a pretty-printed JSON string. */
    fun jsonPretty(): String = this.toJsonPretty()

    /**
     * The converter extensions such as fromJson extend this companion, so it must stay.
     */
    companion object {
        /** Creates a PageResponseBuilder for fluent construction. */
        @JvmStatic
        fun builder(): PageResponseBuilder = PageResponseBuilder()

        /** Deserializes a PageResponse from a JSON string. */
        @JvmStatic
        fun parseJson(json: String): PageResponse = PageResponse.fromJson(json)
    }
}
