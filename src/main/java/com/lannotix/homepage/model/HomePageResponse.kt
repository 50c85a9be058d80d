/*
 * Holds the home page payload; constructing it copies consumer into a non-null firstFold's type.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HomePageResponse(
    var firstFold: FirstFold? = null,
    var xcstraceId: String? = null,
    var isCachedData: Boolean? = null,
    var currency: String? = null,
    val consumer: String? = null,
) {
    /**
     * Not a constructor parameter, so the adapter sets it after init has run.
     */
    var id = 0

    init {
        firstFold?.type = consumer
    }
}
