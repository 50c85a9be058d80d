/*
 * Describes a feature-discovery banner as Moshi reads it through a generated adapter, with
 * snake_case JSON keys mapped to properties and nested image-connection and group data.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any key missing from the JSON stays null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class FeatureDiscovery(
    @Json(name = "banner_header")
    val bannerHeader: String? = null,
    @Json(name = "banner_imageConnection")
    val bannerImageConnection: com.lannotix.featurediscovery.BannerImageConnection? = null,
    @Json(name = "banner_redirection_text")
    val bannerRedirectionText: String? = null,
    @Json(name = "banner_redirection_url")
    val bannerRedirectionUrl: String? = null,
    @Json(name = "banner_sub_header")
    val bannerSubHeader: String? = null,
    val description: String? = null,
    val group: List<com.lannotix.featurediscovery.Group>? = null,
    val title: String? = null
)
