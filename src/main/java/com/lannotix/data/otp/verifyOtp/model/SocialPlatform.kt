/*
 * Sign-in platforms with lowercase platformName strings, made Parcelable for passing between
 * Android components.
 */
package com.lannotix.data.otp.verifyOtp.model

import android.os.Parcel
import android.os.Parcelable

enum class SocialPlatform(val platformName: String) : Parcelable {
	GOOGLE("google"),
	FACEBOOK("facebook");

	override fun describeContents(): Int = 0

	/**
	 * Writes the constant name, such as GOOGLE, rather than platformName. createFromParcel reads
	 * it back with valueOf, so renaming a constant makes parcels written earlier fail to read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

	class Creator : Parcelable.Creator<SocialPlatform> {
		override fun createFromParcel(parcel: Parcel): SocialPlatform = SocialPlatform.valueOf(parcel.readString()!!)
		override fun newArray(size: Int): Array<SocialPlatform?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SocialPlatform> = Creator()
	}
}
