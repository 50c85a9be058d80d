/*
 * Collects page, limit, total and order list through chained setters that each store a value and
 * return the same builder, then build passes them to the PageResponse constructor.
 */
package com.lannotix.avalon.models

class PageResponseBuilder {
    private var _data: List<Order>? = null
    private var _limit: Int? = null
    private var _page: Int? = null
    private var _total: Int? = null

    fun data(data: List<Order>?): PageResponseBuilder { _data = data; return this }
    fun limit(limit: Int?): PageResponseBuilder { _limit = limit; return this }
    fun page(page: Int?): PageResponseBuilder { _page = page; return this }
    fun total(total: Int?): PageResponseBuilder { _total = total; return this }

    /**
     * Constructs the PageResponse with the configured parameters.
     * @return the newly constructed object
     */
    fun build(): PageResponse {
        // Arguments go by position in the constructor's order, and data that was never set stays
        // null instead of taking the constructor's empty-list default.
        return PageResponse(_page, _limit, _total, _data)
    }

    companion object {
        /** Creates a new PageResponseBuilder. */
        @JvmStatic
        fun builder(): PageResponseBuilder = PageResponseBuilder()
    }
}
