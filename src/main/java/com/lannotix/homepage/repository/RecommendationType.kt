package com.lannotix.homepage.repository

/**
 * The focus of a recommendations tab. [value] is the name that the server request and the remote
 * tab list ("PROMOTE,PERSONALIZE") use.
 */
enum class RecommendationType(val value: String) {
    PERSONALIZE("PERSONALIZE"),
    EXPLORE("EXPLORE"),
    PROMOTE("PROMOTE");

    companion object {
        /** The type of [value]; an unknown or missing value gives the personalised tab. */
        fun get(value: String?): RecommendationType =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: PERSONALIZE

        /** The tab's name as analytics reports it. */
        fun getRecommendationTypeText(type: RecommendationType): String = when (type) {
            PERSONALIZE -> "for you"
            EXPLORE -> "get inspired"
            PROMOTE -> "promotions"
        }
    }
}
