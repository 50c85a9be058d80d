/*
 * Holds one journey's flown flag and its list of per-segment boarding pass details, read from the
 * JSON keys flown and segmentBPList, and carries them through an Android Parcel. writeToParcel
 * writes the flag as an int, then the segment count, then each segment, and
 * Creator.createFromParcel must read them back in exactly that order.
 */
package com.lannotix.model.newboardingpass

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JourneyBoardingPassModel(
  @Json(name = "flown")
  var isFlown: Boolean = false,
  @Json(name = "segmentBPList")
  var segmentBoardingPassModelList: List<JourneyBoardingPassDetailsModel> = ArrayList()
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (isFlown) 1 else 0)
    // Segment count first, then each segment in order
    parcel.writeInt(segmentBoardingPassModelList.size)
    for (segment in segmentBoardingPassModelList) {
      segment.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<JourneyBoardingPassModel> {
    override fun createFromParcel(parcel: Parcel): JourneyBoardingPassModel {
      // Any nonzero int reads as true, which matches the 1 or 0 written by writeToParcel.
      val isFlown = parcel.readInt() != 0
      val size = parcel.readInt()
      val segments = ArrayList<JourneyBoardingPassDetailsModel>(size)
      repeat(size) {
        // Each segment is rebuilt by the creator that parcelize finds for
        // JourneyBoardingPassDetailsModel, so it must read exactly what that class's writeToParcel
        // wrote.
        segments.add(parcelableCreator<JourneyBoardingPassDetailsModel>().createFromParcel(parcel))
      }
      return JourneyBoardingPassModel(isFlown, segments)
    }

    override fun newArray(size: Int): Array<JourneyBoardingPassModel?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, where Android's Parcel code looks it up.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<JourneyBoardingPassModel> = Creator()
  }
}
