/*
 * Sign-in platforms as a Parcelable enum. writeToParcel stores the constant's name, not
 * platformName, and CREATOR rebuilds it with valueOf, so a renamed constant or a null string
 * throws on reading.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import android.os.Parcel
import android.os.Parcelable

enum class SocialPlatform(val platformName: String) : Parcelable {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    EMAIL("email"),
    PASSKEY("passkey");

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<SocialPlatform> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<SocialPlatform>(size)
    }
}
