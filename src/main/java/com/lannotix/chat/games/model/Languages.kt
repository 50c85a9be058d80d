/*
 * Holds a code, title and description from capitalized JSON keys; as a Parcelable it can be passed
 * in Android Bundles and Intents.
 */
package com.lannotix.chat.games.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Languages(
    @Json(name = "Code") val code: String,
    @Json(name = "Title") val title: String,
    @Json(name = "Description") val description: String
) : Parcelable
