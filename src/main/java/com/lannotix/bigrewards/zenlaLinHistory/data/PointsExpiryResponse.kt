/*
 * Holds one points-expiry reply, read from JSON by a generated Moshi adapter and passable between
 * Android components as a Parcelable.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@Keep
data class PointsExpiryResponse(
    val code: Int? = null,
    val message: String? = null,
    val memberId: String? = null,
    val pointExpiringList: List<PointExpiring>? = null,
    val nextExpiringPoints: Long? = null,
    val nextExpiringPointsDate: String? = null
) : Parcelable
