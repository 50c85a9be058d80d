/*
 * Holds a response code, message, list of Data entries and point total, all nullable with null
 * defaults, and can be parcelled and converted to and from JSON.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class ZenlaLinResponse(
        val code: Int? = null,
        val message: String? = null,
        val data: List<Data>? = null,
        val totalPoints: Int? = null
) : Parcelable
