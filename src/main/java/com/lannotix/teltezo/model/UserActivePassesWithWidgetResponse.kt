/*
 * Holds three optional lists, mapped from JSON keys through @Json, and can be stored in and
 * rebuilt from an Android Parcel. writeToParcel writes activePass, widgets and purchaseablePasses
 * in that order, each as a flag, a size and the items' own parcel data. Creator reads them back in
 * the same order, so both sides must change together. A null list round-trips as null and an empty
 * list round-trips as empty.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserActivePassesWithWidgetResponse(
  @Json(name = "pass_purchases")
  val activePass: List<PassesForUserResponse>? = null,
  @Json(name = "widgets")
  val widgets: List<LobWidgetResponse>? = null,
  @Json(name = "purchaseable_passes")
  val purchaseablePasses: List<ActiveUnlimitedPasses>? = null,
) : Parcelable {
  /**
   * 0 declares that no special contents, such as file descriptors, are carried.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) = with(parcel) {
    // Each list is written as a presence flag, its size and then its items.
    if (activePass == null) {
      // Only the 0 is written here, with no size after it, so the reader must not read a size when
      // it sees 0.
      writeInt(0)
    } else {
      writeInt(1)
      // An empty list writes 1 and then 0, which the reader turns into an empty list rather than
      // null.
      writeInt(activePass.size)
      val setWriteSize = activePass.iterator()
      while (setWriteSize.hasNext()) {
        setWriteSize.next().writeToParcel(parcel, flags)
      }
    }
    // This must follow activePass, because the reader consumes the fields in exactly this
    // sequence.
    if (widgets == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(widgets.size)
      val setWriteSize = widgets.iterator()
      while (setWriteSize.hasNext()) {
        setWriteSize.next().writeToParcel(parcel, flags)
      }
    }
    if (purchaseablePasses == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(purchaseablePasses.size)
      val setWriteSize = purchaseablePasses.iterator()
      while (setWriteSize.hasNext()) {
        setWriteSize.next().writeToParcel(parcel, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserActivePassesWithWidgetResponse> = Creator()
  }

  class Creator : Parcelable.Creator<UserActivePassesWithWidgetResponse> {
    /**
     * Each readInt here consumes the next presence flag, so the order of the named arguments has
     * to match the write order.
     */
    override fun createFromParcel(parcel: Parcel): UserActivePassesWithWidgetResponse = with(parcel) {
      UserActivePassesWithWidgetResponse(
        activePass = if (readInt() == 0) {
          null
        } else {
          val this_array_size = readInt()
          // The list is presized to the size that was read, and the loop reads exactly that many
          // items.
          ArrayList<PassesForUserResponse>(this_array_size).apply {
            var this_array_index_counter = 0
            while (this_array_index_counter != this_array_size) {
              add(PassesForUserResponse.CREATOR.createFromParcel(parcel))
              this_array_index_counter++
            }
          }
        },
        widgets = if (readInt() == 0) {
          null
        } else {
          val this_array_size = readInt()
          ArrayList<LobWidgetResponse>(this_array_size).apply {
            var this_array_index_counter = 0
            while (this_array_index_counter != this_array_size) {
              add(LobWidgetResponse.CREATOR.createFromParcel(parcel))
              this_array_index_counter++
            }
          }
        },
        purchaseablePasses = if (readInt() == 0) {
          null
        } else {
          val this_array_size = readInt()
          ArrayList<ActiveUnlimitedPasses>(this_array_size).apply {
            var this_array_index_counter = 0
            while (this_array_index_counter != this_array_size) {
              add(ActiveUnlimitedPasses.CREATOR.createFromParcel(parcel))
              this_array_index_counter++
            }
          }
        },
      )
    }

    /**
     * The array starts with every slot null, for the Parcel to fill in.
     */
    override fun newArray(size: Int): Array<UserActivePassesWithWidgetResponse?> = arrayOfNulls(size)
  }
}
