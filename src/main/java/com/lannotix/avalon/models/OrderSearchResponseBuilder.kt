/*
 * Fluent builder that stores a message and a page, then passes both to the OrderSearchResponse
 * constructor, whose init copies the message onto each order.
 */
package com.lannotix.avalon.models

class OrderSearchResponseBuilder {
    companion object {
        @JvmStatic
        fun builder(): OrderSearchResponseBuilder = OrderSearchResponseBuilder()
    }

    private var _message: String? = null
    private var _result: PageResponse? = null

    /**
     * Each build makes a new response, but repeated builds share the same PageResponse and its
     * orders.
     */
    fun build(): OrderSearchResponse = OrderSearchResponse(_message, _result)

    fun message(message: String?): OrderSearchResponseBuilder {
        _message = message
        return this
    }

    fun result(result: PageResponse?): OrderSearchResponseBuilder {
        _result = result
        return this
    }
}
