/*
 * Holds the recent-transactions payload; every field is nullable and defaults to null, so a
 * response carrying any subset of keys still builds.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Keep retains this class during code shrinking, which the reflective constructor lookup in its
 * adapter relies on.
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Keep
data class RecentTransactionsResponse(
    val code: Int? = null,
    val data: List<Transaction>? = null,
    val transactionList: List<Transaction>? = null,
    val message: String? = null,
    val nextExpiringPoints: Long? = null,
    val nextExpiringPointsDate: String? = null,
    val pointWithHeldList: List<PointWithHeld>? = null,
    val totalWithHeldPoints: Long? = null,
    val pointExpiringList: List<PointExpiring>? = null
) : Parcelable
