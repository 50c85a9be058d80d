/*
 * Describes one product tile whose five string fields all default to null, so readers must expect
 * missing values.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep

@Keep
data class ProductTile(
    val id: String? = null,

    val title: String? = null,

    val iconUrl: String? = null,

    val redirectionUrl: String? = null,

    val attractText: String? = null,
)
