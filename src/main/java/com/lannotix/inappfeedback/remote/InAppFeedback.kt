/*
 * Carries one feedback submission as nullable strings plus an optional image File, for Moshi to
 * read and write through the class's JSON annotation.
 */
package com.lannotix.inappfeedback.remote

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.File

/**
 * Every property defaults to null, so callers set only the fields they know; traceID and image
 * cannot be reassigned after construction.
 */
@JsonClass(generateAdapter = true)
@Keep
data class InAppFeedback(
    var GAID: String? = null,
    var userID: String? = null,
    var userEmail: String? = null,
    var product: String? = null,
    var screenName: String? = null,
    var comment: String? = null,
    var mainTag: String? = null,
    var score: String? = null,
    var url: String? = null,
    var browser: String? = null,
    var screenWidth: String? = null,
    var type: String? = null,
    var cultureCode: String? = null,
    var device: String? = null,
    var additionalInfo: String? = null,
    var geolocation: String? = null,
    var spacesKey: String? = null,
    var spacesToken: String? = null,
    val traceID: String? = null,
    var workplaceToken: String? = null,
    val image: File? = null
)
