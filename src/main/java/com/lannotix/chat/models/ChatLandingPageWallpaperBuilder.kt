/*
 * Builder that takes the required wallpaper id and url up front and lets the thumbnail be set
 * before build.
 */
package com.lannotix.chat.models

class ChatLandingPageWallpaperBuilder(
    private val _id: String,
    private val _url: String
) {
    companion object {
        @JvmStatic
        fun builder(id: String, url: String): ChatLandingPageWallpaperBuilder {
            return ChatLandingPageWallpaperBuilder(id, url)
        }
    }

    // fields
    private var _thumbnail: String? = null

    // mutators
    fun thumbnail(thumbnail: String?): ChatLandingPageWallpaperBuilder {
        // Returns this so calls can chain; a later call overwrites the earlier value.
        this._thumbnail = thumbnail
        return this
    }

    // build
    fun build(): ChatLandingPageWallpaper {
        // Thumbnail stays null unless it was set.
        return ChatLandingPageWallpaper(_id, _url, _thumbnail)
    }


}
