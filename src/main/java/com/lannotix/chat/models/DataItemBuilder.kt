/*
 * Builds a DataItem step by step. featuredItems is fixed when the builder is made. Each chained
 * setter stores one field and returns the same builder. build then copies the values held at that
 * moment into a new DataItem. The builder stays mutable and can be reused, so repeated build calls
 * reflect any setters called in between.
 */
package com.lannotix.chat.models

/**
 * Builder for DataItem
 */
class DataItemBuilder(private val _featuredItems: List<FeaturedItem>) {
    /**
     * Fields that are never set stay null, so build passes null and overrides DataItem's
     * empty-string defaults.
     */
    private var _id: String? = null
    private var _viewType: String? = null
    private var _header: String? = null
    private var _subHeader: String? = null
    private var _lottieUrl: String? = null
    private var _viewMoreData: ViewMoreData? = null
    private var _analyticsEvent: AnalyticsEvent? = null

    companion object {
        /**
         * Lets Java callers write DataItemBuilder.builder(list) without going through Companion.
         */
        @JvmStatic
        fun builder(featuredItems: List<FeaturedItem>): DataItemBuilder {
            return DataItemBuilder(featuredItems)
        }
    }

    /**
     * Each setter overwrites any earlier value and accepts null.
     */
    fun id(id: String?): DataItemBuilder {
        _id = id
        return this
    }

    fun viewType(viewType: String?): DataItemBuilder {
        _viewType = viewType
        return this
    }

    fun header(header: String?): DataItemBuilder {
        _header = header
        return this
    }

    fun subHeader(subHeader: String?): DataItemBuilder {
        _subHeader = subHeader
        return this
    }

    fun lottieUrl(lottieUrl: String?): DataItemBuilder {
        _lottieUrl = lottieUrl
        return this
    }

    fun viewMoreData(viewMoreData: ViewMoreData?): DataItemBuilder {
        _viewMoreData = viewMoreData
        return this
    }

    fun analyticsEvent(analyticsEvent: AnalyticsEvent?): DataItemBuilder {
        _analyticsEvent = analyticsEvent
        return this
    }

    fun build(): DataItem {
        return DataItem(
            id = _id,
            viewType = _viewType,
            header = _header,
            subHeader = _subHeader,
            lottieUrl = _lottieUrl,
            viewMoreData = _viewMoreData,
            featuredItems = _featuredItems,
            analyticsEvent = _analyticsEvent
        )
    }
}
