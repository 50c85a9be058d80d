/*
 * Holds twelve optional fields for one personalised widget, eleven strings plus a nested Details,
 * each null when absent.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PersonalisedData(
        val backgroundImageUrl: String? = null,
        val buttonCornerRadius: String? = null,
        val buttonLabel: String? = null,
        val buttonTextBackground: String? = null,
        val buttonTextColor: String? = null,
        val deepLink: String? = null,
        val details: Details? = null,
        val lob: String? = null,
        val personlisedwidgetId: String? = null,
        val personlisedwidgetName: String? = null,
        val title: String? = null,
        val titleTextColor: String? = null
) {
        /** The kind of place the button leads to: the item's line of business. */
        fun getCTATypeName(): String? = lob
}
