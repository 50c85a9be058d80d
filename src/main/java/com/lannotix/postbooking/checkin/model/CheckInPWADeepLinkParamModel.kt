/*
 * Holds the parameters for the check-in deep link (tokens, user id, journey index, enrolment state
 * and auto check-in settings). It can be passed between Android components as a Parcel and read
 * from JSON by Moshi. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. Booleans are stored as ints, and enrolFaces is preceded by a 0/1 presence marker.
 */
package com.lannotix.postbooking.checkin.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CheckInPWADeepLinkParamModel(
    var accessToken: String,
    var refreshToken: String,
    var userId: String,
    var selectedJourneyIndex: Int = 0,
    var hasInitiatedEnrolment: Boolean = false,
    var enrolFaces: CheckFacesAttempts? = null,
    val emailOfActor: String? = null,
    var autoCheckinEnabled: Boolean = false,
    val autoCheckinEnabledOn: String? = null
) : Parcelable {
  /**
   * The first three reads are asserted non-null, so a parcel holding null in any of those
   * positions throws NullPointerException here.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else CheckFacesAttempts.CREATOR.createFromParcel(parcel),
      parcel.readString(),
      parcel.readInt() != 0,
      parcel.readString(),) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(accessToken)
    parcel.writeString(refreshToken)
    parcel.writeString(userId)
    parcel.writeInt(selectedJourneyIndex)
    parcel.writeInt(if (hasInitiatedEnrolment) 1 else 0)
    // The 0/1 marker tells the reader whether to call CheckFacesAttempts.CREATOR. Without it,
    // every field written afterwards would be read from the wrong position.
    if (enrolFaces == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      enrolFaces?.writeToParcel(parcel, flags)
    }
    parcel.writeString(emailOfActor)
    parcel.writeInt(if (autoCheckinEnabled) 1 else 0)
    parcel.writeString(autoCheckinEnabledOn)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CheckInPWADeepLinkParamModel> {
    override fun createFromParcel(parcel: Parcel): CheckInPWADeepLinkParamModel {
      return CheckInPWADeepLinkParamModel(parcel)
    }

    override fun newArray(size: Int): Array<CheckInPWADeepLinkParamModel?> {
      return arrayOfNulls(size)
    }
  }

}
