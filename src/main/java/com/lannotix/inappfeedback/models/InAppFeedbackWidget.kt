/*
 * Carries the sheet, screen, product and credential strings, plus optional context, for one
 * feedback submission. Being Parcelable lets it pass between Android components. toHashMap gives
 * the same values as a string-keyed map.
 */
package com.lannotix.inappfeedback.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.File

@Keep
data class InAppFeedbackWidget(
    var gsheetName: String,
    var screenName: String,
    var product: String,
    var spacesKey: String,
    var spacesToken: String,
    var additionalinfo: String? = null,
    var traceID: String? = null,
    var url: String? = null,
    var imageFileSS: File? = null,
    var workplaceToken: String? = null
) : Parcelable {
    /**
     * Fields are written in constructor order, and createFromParcel reads them back in exactly
     * that order; reordering either side shifts values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gsheetName)
        parcel.writeString(screenName)
        parcel.writeString(product)
        parcel.writeString(spacesKey)
        parcel.writeString(spacesToken)
        parcel.writeString(additionalinfo)
        parcel.writeString(traceID)
        parcel.writeString(url)
        // The screenshot File goes through Java serialization, not as a path string; a null file
        // is written as null and read back as null.
        parcel.writeSerializable(imageFileSS)
        parcel.writeString(workplaceToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InAppFeedbackWidget> {
        /**
         * The first five reads use !!, so a parcel holding null for any required string throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): InAppFeedbackWidget {
            return InAppFeedbackWidget(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as File?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InAppFeedbackWidget?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Copies every property except imageFileSS, using the property names as keys and keeping nulls
     * as null values.
     */
    fun toHashMap(): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>()
        map["gsheetName"] = gsheetName
        map["screenName"] = screenName
        map["product"] = product
        map["additionalinfo"] = additionalinfo
        map["traceID"] = traceID
        map["url"] = url
        map["spacesToken"] = spacesToken
        map["spacesKey"] = spacesKey
        map["workplaceToken"] = workplaceToken
        return map
    }
}
