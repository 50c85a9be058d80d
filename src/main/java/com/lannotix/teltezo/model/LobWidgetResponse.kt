/*
 * Holds one widget entry that Moshi builds from snake_case JSON keys and that Android can pass
 * between components as a Parcelable. Every property is nullable and defaults to null.
 * writeToParcel and createFromParcel form a pair that must read and write the same fields in the
 * same order. The nullable Int, Boolean and List fields carry a presence flag ahead of their
 * value, while String fields rely on writeString storing null itself.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LobWidgetResponse(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "product_name") val productName: String? = null,
    @Json(name = "is_native") val native: Boolean? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "deeplink_url") val deeplinkUrl: String? = null,
    @Json(name = "button_text") val buttonText: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "passes_id") val supportedPassIds: List<Int>? = null,
    @Json(name = "translated_title") val translatedTitle: String? = null,
) : Parcelable {
    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel, so adding, removing or
     * reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // writeString accepts null, so String fields need no presence flag.
        dest.writeString(productName)
        if (native == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean becomes two ints, so true writes 1,1, false writes 1,0 and null writes a
            // single 0.
            dest.writeInt(if (native) 1 else 0)
        }
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(url)
        dest.writeString(deeplinkUrl)
        dest.writeString(buttonText)
        dest.writeString(logoUrl)
        // The list is a flag, then its size, then each element, so [3, 7] writes 1,2,3,7 and an
        // empty list writes 1,0 and comes back empty rather than null.
        if (supportedPassIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(supportedPassIds.size)
            for (passId in supportedPassIds) {
                dest.writeInt(passId)
            }
        }
        dest.writeString(translatedTitle)
    }

    companion object CREATOR : Parcelable.Creator<LobWidgetResponse> {
        /**
         * Kotlin evaluates the named arguments in the order they are written, so the parcel reads
         * follow the same order as writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): LobWidgetResponse {
            return LobWidgetResponse(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                productName = parcel.readString(),
                native = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                title = parcel.readString(),
                description = parcel.readString(),
                url = parcel.readString(),
                deeplinkUrl = parcel.readString(),
                buttonText = parcel.readString(),
                logoUrl = parcel.readString(),
                supportedPassIds = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list is pre-sized from the count that was written just before the
                    // elements.
                    val list = ArrayList<Int>(size)
                    for (index in 0 until size) {
                        list.add(parcel.readInt())
                    }
                    list
                },
                translatedTitle = parcel.readString(),
            )
        }

        /**
         * Each slot starts as null, as Parcelable.Creator arrays require.
         */
        override fun newArray(size: Int): Array<LobWidgetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
