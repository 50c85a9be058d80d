/*
 * Builds ChatProfileSettingsTheme values. The four required strings are fixed at construction, the
 * two wallpapers are set by chainable calls, and build copies the current state into a new theme.
 */
package com.lannotix.chat.models

class ChatProfileSettingsThemeBuilder(
    private val _id: String,
    private val _title: String,
    private val _iconUrl: String,
    private val _type: String
) {
    /**
     * Wallpapers stay null unless they are set, and passing null to a setter clears one again.
     */
    private var _landingPageWallpaper: ChatLandingPageWallpaper? = null
    private var _channelWallpaper: ChatProfileSettingsWallpaper? = null

    fun landingPageWallpaper(landingPageWallpaper: ChatLandingPageWallpaper?): ChatProfileSettingsThemeBuilder {
        this._landingPageWallpaper = landingPageWallpaper
        return this
    }

    fun channelWallpaper(channelWallpaper: ChatProfileSettingsWallpaper?): ChatProfileSettingsThemeBuilder {
        this._channelWallpaper = channelWallpaper
        return this
    }

    /**
     * Each call returns a fresh theme, so one builder can produce several themes with wallpaper
     * changes in between.
     */
    fun build(): ChatProfileSettingsTheme {
        return ChatProfileSettingsTheme(
            id = _id,
            title = _title,
            iconUrl = _iconUrl,
            landingPageWallpaper = _landingPageWallpaper,
            channelWallpaper = _channelWallpaper,
            type = _type
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers write ChatProfileSettingsThemeBuilder.builder(...) without
         * going through Companion.
         */
        @JvmStatic
        fun builder(id: String, title: String, iconUrl: String, type: String): ChatProfileSettingsThemeBuilder {
            return ChatProfileSettingsThemeBuilder(id, title, iconUrl, type)
        }
    }
}
