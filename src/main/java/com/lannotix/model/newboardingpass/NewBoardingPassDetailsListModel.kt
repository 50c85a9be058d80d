/*
 * Holds one boarding-pass entry keyed by PNR, parcelable for Android and read from JSON by a
 * generated Moshi adapter; departDate is transient, so it never comes from JSON and must be set by
 * the caller before sorting.
 */
package com.lannotix.model.newboardingpass

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class NewBoardingPassDetailsListModel(
    @Json(name = "pnr")
    var pnr: String? = null,
    @Json(name = "bpData")
    var boardingPassData: BoardingPassData? = null,
    @Transient
    var departDate: Date? = null
) : Comparable<NewBoardingPassDetailsListModel>, Parcelable {
    /**
     * Orders by departDate, but yields 0 when either date is null, so such an entry counts as
     * equal to every other entry.
     */
    override fun compareTo(other: NewBoardingPassDetailsListModel): Int {
        var compare = 0
        departDate?.let { date ->
            other.departDate?.let {
                compare = date.compareTo(it)
            }
        }
        return compare
    }

    /** True when any segment is not e-boarding-pass allowed or lists more than one passenger. */
    fun isMultiPax(): Boolean {
        return try {
            boardingPassData?.journeyBoardingPassModelList?.let { journeyList ->
                var multiPax = false
                journeyList.forEach { boardingPassModel ->
                    boardingPassModel.segmentBoardingPassModelList.forEach {
                        // A null passengerName list counts as zero passengers.
                        if (!it.isEbpAllowed || (it.passengerName?.size ?: 0) > 1) {
                            multiPax = true
                        }
                    }
                }
                multiPax
            } ?: false
        } catch (e: Exception) {
            false
        }
    }
}
