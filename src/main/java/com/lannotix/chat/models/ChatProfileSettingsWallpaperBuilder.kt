/*
 * Builds ChatProfileSettingsWallpaper values: builder takes the required id and url, thumbnail
 * sets the optional field, and build copies the current fields into a new instance.
 */
package com.lannotix.chat.models

class ChatProfileSettingsWallpaperBuilder(
    private val _id: String,
    private val _url: String) {

    /**
     * Stays null unless thumbnail is called, so build then yields a null thumbnail.
     */
    private var _thumbnail: String? = null

    companion object {

        @JvmStatic
        fun builder(
            id:String,
            url:String
        ): ChatProfileSettingsWallpaperBuilder {
            return ChatProfileSettingsWallpaperBuilder(
                id,
                url
            )

        }
    }

    fun build(): ChatProfileSettingsWallpaper {

        return ChatProfileSettingsWallpaper(
            id = _id,
            url = _url,
            thumbnail = _thumbnail
        )
    }

    /**
     * Returns this builder for chaining; passing null clears an earlier thumbnail.
     */
    fun thumbnail(thumbnail: String?):ChatProfileSettingsWallpaperBuilder {
        this._thumbnail = thumbnail
        return this
    }

}
