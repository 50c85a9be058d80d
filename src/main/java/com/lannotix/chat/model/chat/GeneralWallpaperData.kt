/*
 * Wraps a wallpaper payload with optional message and status strings, read from JSON by Moshi and
 * passed between Android components as a Parcelable. data is required: it has no default, and the
 * JSON adapter rejects it when it is absent or null.
 */
package com.lannotix.chat.model.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GeneralWallpaperData(

	val message: String? = null,

	val status: String? = null,

	val data: ChatProfileSettingsWallpaper

) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(message)
		dest.writeString(status)
		// Read back with readValue using this class's loader; the cast there throws if the value
		// read is null or of another type.
		dest.writeValue(data)
	}

	class Creator : Parcelable.Creator<GeneralWallpaperData> {
		override fun createFromParcel(parcel: Parcel): GeneralWallpaperData = GeneralWallpaperData(
			message = parcel.readString(),
			status = parcel.readString(),
			data = parcel.readValue(GeneralWallpaperData::class.java.classLoader) as ChatProfileSettingsWallpaper
		)

		override fun newArray(size: Int): Array<GeneralWallpaperData?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GeneralWallpaperData> = Creator()
	}
}
