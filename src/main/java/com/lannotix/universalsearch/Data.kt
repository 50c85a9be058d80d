/*
 * Holds client details from JSON, where every field may be null, and writes them to an Android
 * Parcel that its Creator reads back in the same field order. The options list is framed by a
 * presence flag and a size, so a null list and an empty list stay distinct after a round trip.
 */
package com.lannotix.universalsearch

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Data(
  @Json(name = "client_name") val clientName: String?,
  @Json(name = "client_uuid") val clientUuid: String?,
  val options: List<Option>?,
  @Json(name = "organization_uuid") val organizationUuid: String?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(clientName)
    writeString(clientUuid)
    // 0 marks a null list; otherwise 1, the size, then each option
    if (options == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(options.size)
      for (option in options) {
        option.writeToParcel(this, flags)
      }
    }
    writeString(organizationUuid)
  }

  class Creator : Parcelable.Creator<Data> {
    /**
     * Reads the presence flag first; only when it is non-zero is the size read, then that many
     * options are built with Option.CREATOR.
     */
    override fun createFromParcel(source: Parcel): Data = Data(
      source.readString(),
      source.readString(),
      if (source.readInt() == 0) null else List(source.readInt()) { Option.CREATOR.createFromParcel(source) },
      source.readString()
    )

    override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Data> = Creator()
  }
}
