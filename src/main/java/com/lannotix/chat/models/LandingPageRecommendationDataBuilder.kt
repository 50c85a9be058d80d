package com.lannotix.chat.models

/**
 * Fluent builder for [LandingPageRecommendationData] domain class.
 */
class LandingPageRecommendationDataBuilder {
    /**
     * Starts as null, not emptyList, so build() without calling data() gives data = null instead
     * of the constructor's default.
     */
    private var _data: List<DataItem>? = null

    /**
     * Sets the data property.
     *
     * @param data List of recommended product data items.
     * @return Builder instance for method chaining.
     */
    fun data(data: List<DataItem>?): LandingPageRecommendationDataBuilder {
        this._data = data
        return this
    }

    /**
     * Builds the [LandingPageRecommendationData] domain instance.
     *
     * @return Constructed domain instance.
     */
    fun build(): LandingPageRecommendationData {
        // Passes _data explicitly, so the constructor's emptyList default never applies here.
        return LandingPageRecommendationData(
            data = _data
        )
    }

    companion object {
        /**
         * Creates a new builder instance.
         *
         * @return A new builder for [LandingPageRecommendationData]
         */
        @JvmStatic
        fun builder(): LandingPageRecommendationDataBuilder = LandingPageRecommendationDataBuilder()
    }
}
