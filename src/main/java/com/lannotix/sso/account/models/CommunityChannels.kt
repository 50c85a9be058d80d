/*
 * Holds one community channel's fields, read through a generated Moshi adapter and passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must handle the five
 * strings and the count in the same order. A presence flag is written before memberCount, so a
 * null count survives the round trip instead of turning into the default 0.
 */
package com.lannotix.sso.account.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommunityChannels(
    var name: String? = null,
    var customType: String? = null,
    var channelUrl: String? = null,
    var coverUrl: String? = null,
    var data: String? = null,
    var memberCount: Int? = 0
) : Parcelable {

  /**
   * The companion object serves as the Parcelable CREATOR that Android looks up for this class.
   */
  companion object CREATOR : Parcelable.Creator<CommunityChannels> {

    /**
     * The reads mirror writeToParcel exactly; changing the order or count of writes there means
     * changing the reads here too.
     */
    override fun createFromParcel(parcel: Parcel): CommunityChannels {
      return CommunityChannels(
          name = parcel.readString(),
          customType = parcel.readString(),
          channelUrl = parcel.readString(),
          coverUrl = parcel.readString(),
          data = parcel.readString(),
          // A leading 0 marks a null count; otherwise the count follows.
          memberCount = if (parcel.readInt() == 0) null else parcel.readInt()
      )
    }

    /**
     * Returns an array of nulls of the requested size, for the platform to fill.
     */
    override fun newArray(size: Int): Array<CommunityChannels?> = arrayOfNulls(size)
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(name)
      writeString(customType)
      writeString(channelUrl)
      writeString(coverUrl)
      writeString(data)

      // A flag of 0 alone means null; otherwise a 1 flag is followed by the value, so a count of 7
      // is written as 1 then 7.
      if (memberCount == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(memberCount!!)
      }
    }
  }
}
