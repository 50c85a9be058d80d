/*
 * Holds one ride widget's text, link and location fields; every field is nullable with a null
 * default, so callers may pass any subset by name.
 */
package com.lannotix.phoenix.widgets

/**
 * Only isFavourite is a var, so it can change in place, and equality and copy cover all seventeen
 * properties.
 */
data class ProductRide(
    val lob: String? = null,
    val userId: String? = null,
    var isFavourite: Boolean? = null,
    val backgroundImageUrl: String? = null,
    val buttonLabel: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val deepLink: String? = null,
    val destination: String? = null,
    val pickup: String? = null,
    val from_latitude: String? = null,
    val from_longitude: String? = null,
    val community_id: String? = null,
    val destination_id: String? = null,
    val recommendationType: String? = null,
    val widgetName: String? = null,
    val favouritedItemId: String? = null,
)
