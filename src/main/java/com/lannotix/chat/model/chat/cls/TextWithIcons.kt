package com.lannotix.chat.model.chat.cls

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The fields default to an empty string, but null is allowed and kept as null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class TextWithIcons(
    val iconUrlLeft: String? = "",
    val text: String? = "",
    val iconUrlRight: String? = ""
) : Parcelable {
    /**
     * A null URL and an empty URL both count as no icon.
     */
    fun hasIconLeft(): Boolean = !iconUrlLeft.isNullOrEmpty()

    fun hasIconRight(): Boolean = !iconUrlRight.isNullOrEmpty()

    // Builds this model from the chat models variant of TextWithIcons
    constructor(chatHeaderText: com.lannotix.chat.models.TextWithIcons) : this(
        chatHeaderText.iconUrlLeft, chatHeaderText.text, chatHeaderText.iconUrlRight
    )

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * <p>Flatten this object in to a Parcel.</p>
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or [Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel. A null string reads back
        // as null.
        dest.writeString(iconUrlLeft)
        dest.writeString(text)
        dest.writeString(iconUrlRight)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<TextWithIcons> {
        override fun createFromParcel(parcel: Parcel): TextWithIcons {
            return TextWithIcons(
                iconUrlLeft = parcel.readString(),
                text = parcel.readString(),
                iconUrlRight = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TextWithIcons?> {
            return arrayOfNulls(size)
        }
    }
}
