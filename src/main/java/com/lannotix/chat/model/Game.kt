/*
 * Game entry that can travel between Android components in a Parcel, built from a GamesResponse or
 * rebuilt from a parcel by its Creator.
 */
package com.lannotix.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.chat.games.model.GamesResponse

@Keep
data class Game(
    val id: String,
    val title: String?,
    val description: String?,
    val coverImages: String,
    val orientation: Int
) : Parcelable {
    /**
     * Title and description come only from the language entry whose code is exactly "en-gb"; with
     * no such entry both stay null, while id, cover image and orientation are copied directly.
     */
    constructor(gamesResponse: GamesResponse) : this(
        id = gamesResponse.id,
        title = gamesResponse.languages.firstOrNull { it.code == "en-gb" }?.title,
        description = gamesResponse.languages.firstOrNull { it.code == "en-gb" }?.description,
        coverImages = gamesResponse.coverImage,
        orientation = gamesResponse.orientation
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(coverImages)
        parcel.writeInt(orientation)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Game> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; id and coverImages are
         * asserted non-null, so a parcel holding null in either slot throws.
         */
        override fun createFromParcel(parcel: Parcel): Game {
            return Game(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Game?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Game> = Creator()
    }
}
