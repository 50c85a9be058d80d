/*
 * Holds an API error response (type, title, status code, optional detail and instance, and an
 * optional map of per-key messages) and writes its Parcel form by hand. writeToParcel and
 * createFromParcel must stay in the same order: a 0/1 marker for the map, then its size and
 * key/value pairs, then type, title, status, detail, instance. FeatureError and the log error
 * classes embed these same fields inline in their own parcels, so changing the order here changes
 * their layout too.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common

import android.os.Parcel
import android.os.Parcelable

data class ApiError(
    private val errors: Map<String, String>?,
    val type: String,
    val title: String,
    val status: Int,
    val detail: String?,
    val instance: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null map writes only the marker 0, while an empty map writes 1 then size 0, so null
        // and empty stay distinct after reading.
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the entries so the reader knows how many string pairs to
            // consume; for example, a one-entry map writes 1, 1, key, value.
            parcel.writeInt(errors.size)
            errors.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeInt(status)
        parcel.writeString(detail)
        parcel.writeString(instance)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ApiError> {
        override fun createFromParcel(parcel: Parcel): ApiError {
            // map
            val errors = if (parcel.readInt() == 0) {
                null
            } else {
                val mapSize = parcel.readInt()
                val errors: MutableMap<String, String> = mutableMapOf()
                repeat(mapSize) {
                    // Both the key and the value are asserted non-null, so a null string at either
                    // position throws NullPointerException.
                    errors[parcel.readString()!!] = parcel.readString()!!
                }
                errors
            }

            // fields
            val type = parcel.readString()!!
            val title = parcel.readString()!!
            val status = parcel.readInt()
            val detail = parcel.readString()
            val instance = parcel.readString()

            return ApiError(
                errors,
                type,
                title,
                status,
                detail,
                instance,
            )
        }

        override fun newArray(size: Int): Array<ApiError?> {
            return arrayOfNulls(size)
        }
    }
}
