/*
 * Carries thirteen nullable strings, each defaulting to null, and makes them both
 * Moshi-serializable and Parcelable. writeToParcel and createFromParcel move the fields by
 * position in one fixed order, so the two lists must always change together.
 */
package com.lannotix.inappfeedback.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FeedbackThankYou(
    var title: String? = null,
    var description: String? = null,
    var interestedTitle: String? = null,
    var interestedDescription: String? = null,
    var interestedCheckboxLabel: String? = null,
    var emailLabel: String? = null,
    var emailMissingErrorMessage: String? = null,
    var emailWrongFormatErrorMessage: String? = null,
    var interestedDisclaimer: String? = null,
    var thankyouMessage: String? = null,
    var socialMediaDescription: String? = null,
    var avaTitle: String? = null,
    var avaUrl: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackThankYou> = Creator()
    }

    class Creator : Parcelable.Creator<FeedbackThankYou> {
        /**
         * Reads the strings back by position, in exactly the order writeToParcel wrote them; a
         * string written as null comes back as null. Reordering a line on either side would
         * silently put values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) = FeedbackThankYou(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<FeedbackThankYou?>(size)
    }

    /**
     * Zero, because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(interestedTitle)
        dest.writeString(interestedDescription)
        dest.writeString(interestedCheckboxLabel)
        dest.writeString(emailLabel)
        dest.writeString(emailMissingErrorMessage)
        dest.writeString(emailWrongFormatErrorMessage)
        dest.writeString(interestedDisclaimer)
        dest.writeString(thankyouMessage)
        dest.writeString(socialMediaDescription)
        dest.writeString(avaTitle)
        dest.writeString(avaUrl)
    }
}
