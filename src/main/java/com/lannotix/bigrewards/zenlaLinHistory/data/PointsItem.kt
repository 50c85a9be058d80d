/*
 * Describes one points entry, read from JSON by a generated Moshi adapter and passable in an
 * Intent or Bundle through Parcelize.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@Keep
data class PointsItem(
    val holdId: String? = null,
    val merchantInfo: String? = null,
    val expiresAt: String? = null,
    val memberId: String? = null,
    val points: Long? = null,
    val transactionType: String? = null,
    val expirationDate: String? = null,
    val description: String? = null
) : Parcelable {

    companion object {
        const val EXPIRED = "expired"
        const val WITHHELD = "withheld"
    }
}
