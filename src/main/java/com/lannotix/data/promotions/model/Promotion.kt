/*
 * One Moshi-mapped promotion; note the JSON key URL feeds url.
 */
package com.lannotix.data.promotions.model

import com.squareup.moshi.Json

data class Promotion(
        @Json(name = "title")
        var title: String,
        @Json(name = "description")
        var description: String,
        @Json(name = "URL")
        var url: String,
        @Json(name = "imageURL")
        var imageURL: String
) {
    /**
     * Gives empty strings for every field.
     */
    constructor() : this("", "", "", "")
}
