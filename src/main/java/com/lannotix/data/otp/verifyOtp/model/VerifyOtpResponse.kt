/*
 * Holds the access token, refresh token and user id as nullable strings, and makes them
 * Parcelable.
 */
package com.lannotix.data.otp.verifyOtp.model

import android.os.Parcel
import android.os.Parcelable

data class VerifyOtpResponse(val accessToken: String? = null, val refreshToken: String? = null, val userId: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in the order access token, refresh token, user id. createFromParcel
        // reads them back positionally, so both sides must change together.
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyOtpResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpResponse {
            return VerifyOtpResponse(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VerifyOtpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
