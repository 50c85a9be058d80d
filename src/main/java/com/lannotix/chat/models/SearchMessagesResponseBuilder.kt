/*
 * Fluent builder for SearchMessagesResponse: data is fixed at construction, while next and keyword
 * are optional setters chained before build.
 */
package com.lannotix.chat.models

class SearchMessagesResponseBuilder {

    private val _data: List<SearchedMessageItem>
    /**
     * Stays null unless keyword() is called, so build passes null rather than the data class
     * default.
     */
    private var _keyword: String? = null
    private var _next: String? = null

    constructor(_data: List<SearchedMessageItem>) {
        this._data = _data
    }

    /**
     * Passes the stored values positionally, in the constructor order data, next, keyword.
     */
    fun build(): SearchMessagesResponse {
        return SearchMessagesResponse(_data, _next, _keyword)
    }

    fun keyword(keyword: String?): SearchMessagesResponseBuilder {
        this._keyword = keyword
        return this
    }

    fun next(next: String?): SearchMessagesResponseBuilder {
        this._next = next
        return this
    }

    companion object {
        @JvmStatic
        fun builder(data: List<SearchedMessageItem>): SearchMessagesResponseBuilder {
            return SearchMessagesResponseBuilder(data)
        }
    }
}
