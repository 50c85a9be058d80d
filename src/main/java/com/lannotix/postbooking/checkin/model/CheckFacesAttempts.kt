/*
 * Carries a nullable first and last name that Moshi reads and writes under the keys firstName and
 * lastName, and that Android can pass between components as a Parcelable.
 */
package com.lannotix.postbooking.checkin.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CheckFacesAttempts(
    @Json(name = "firstName")
    var firstName: String? = null,
    @Json(name = "lastName")
    var lastName: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(firstName)
    parcel.writeString(lastName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CheckFacesAttempts> {
    override fun createFromParcel(parcel: Parcel): CheckFacesAttempts {
      // Reads the two strings in the order writeToParcel wrote them, first name then last, so
      // changing the order on either side swaps the names.
      return CheckFacesAttempts(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<CheckFacesAttempts?> {
      return arrayOfNulls(size)
    }
  }
}
