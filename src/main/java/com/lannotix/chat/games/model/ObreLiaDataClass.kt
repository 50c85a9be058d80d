/*
 * Models the entries shown in game rows as a sealed family of three parcelable data classes:
 * featured games, most-played games and game categories. Each has a secondary constructor that
 * copies fields out of a list object, and a hand-written Parcel round trip. In that round trip,
 * the write order in writeToParcel must match the read order in CREATOR field by field.
 */
package com.lannotix.chat.games.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

sealed class ObreLiaDataClass {
    @Keep
    data class FeaturedGames(
        val id: String,
        val Orientation: Int,
        val title: String,
        val description: String,
        val gifUrl: String,
        val iconUrl: String,
    ) : ObreLiaDataClass(), Parcelable {
        /**
         * Picks the first language entry whose code is exactly en-gb; with no such entry or a null
         * title, the title becomes empty. The description comes from the category title, not from
         * a per-language text.
         */
        constructor(
            featuredDataList: FeaturedDataList,
        ) : this(
            id = featuredDataList.id,
            Orientation = featuredDataList.orientation,
            title = featuredDataList.languages.firstOrNull { it.code == "en-gb" }?.title?.toString() ?: "",
            description = featuredDataList.category.title,
            gifUrl = featuredDataList.assetGif,
            iconUrl = featuredDataList.coverImage
        )

        /**
         * Writes id, Orientation, title, description, gifUrl, iconUrl in the order
         * createFromParcel reads them; reordering either side shifts every later field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(Orientation)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(gifUrl)
            dest.writeString(iconUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FeaturedGames> {
            /**
             * Each readString result is asserted non-null, so a parcel holding a null in any
             * string slot throws here.
             */
            override fun createFromParcel(parcel: Parcel) = FeaturedGames(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<FeaturedGames>(size)
        }
    }

    @Keep
    data class MostPlayedGame(
        val id: String,
        val Orientation: Int,
        val title: String,
        val iconUrl: String,
        val categoryName: String,
    ) : ObreLiaDataClass(), Parcelable {
        /**
         * Uses the same en-gb title lookup as FeaturedGames and keeps the category title as
         * categoryName.
         */
        constructor(
            widgetDataList: MostPlayedWidgetDataList,
        ) : this(
            id = widgetDataList.id,
            Orientation = widgetDataList.orientation,
            title = widgetDataList.languages.firstOrNull { it.code == "en-gb" }?.title?.toString() ?: "",
            iconUrl = widgetDataList.coverImage,
            categoryName = widgetDataList.category.title
        )

        /**
         * Writes five slots (id, Orientation, title, iconUrl, categoryName), which CREATOR reads
         * back in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(Orientation)
            dest.writeString(title)
            dest.writeString(iconUrl)
            dest.writeString(categoryName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MostPlayedGame> {
            override fun createFromParcel(parcel: Parcel) = MostPlayedGame(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MostPlayedGame>(size)
        }
    }

    @Keep
    data class GameCategories(
        val title: String,
        val iconUrl: String,
        val categoryId: String,
        val actionGameList: List<WidgetDataList>,
    ) : ObreLiaDataClass(), Parcelable {
        /**
         * Takes the category's list property directly as actionGameList.
         */
        constructor(
            categoryList: CategoryList,
        ) : this(
            title = categoryList.title,
            iconUrl = categoryList.icon,
            categoryId = categoryList.id,
            actionGameList = categoryList.list
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(iconUrl)
            dest.writeString(categoryId)
            // The element count goes first so createFromParcel knows how many values to read; a
            // two-game category writes three strings, the int 2, then two values.
            dest.writeInt(actionGameList.size)
            actionGameList.forEach {
                dest.writeValue(it)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameCategories> {
            override fun createFromParcel(parcel: Parcel) = GameCategories(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<WidgetDataList>().apply {
                    // Reads exactly the count written earlier, resolves classes with this class's
                    // class loader and casts each value; a value of another type throws a
                    // ClassCastException.
                    repeat(parcel.readInt()) {
                        add(parcel.readValue(GameCategories::class.java.classLoader) as WidgetDataList)
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<GameCategories>(size)
        }
    }
}
