/*
 * Tutorial header, description and content list, read from JSON by Moshi and passable between
 * Android components as a Parcelable.
 */
package com.lannotix.chat.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class ChatTutorialResponse(
    val tutorialContents: List<TutorialContent>,
    val tutorialHeader: String,
    val tutorialHeaderDesc: String
) : Parcelable
