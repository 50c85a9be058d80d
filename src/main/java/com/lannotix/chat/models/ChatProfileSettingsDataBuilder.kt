/*
 * Assembles a ChatProfileSettingsData step by step: each setter stores its argument in a private
 * field and returns this same builder so calls can be chained, and build() passes the stored
 * values to the data class constructor. Fields never set stay null. State is kept after build(),
 * so a builder can be changed and built again.
 */
package com.lannotix.chat.models

/**
 * Builder class for [ChatProfileSettingsData]
 */
class ChatProfileSettingsDataBuilder {
    private var _theme: ChatProfileSettingsTheme? = null
    private var _readReceiptStatus: String? = null
    private var _chatWallpaper: ChatProfileSettingsWallpaper? = null
    private var _landingPageWallpaper: ChatLandingPageWallpaper? = null
    private var _fontFamily: FontFamilyData? = null
    private var _fontSize: FontSize? = null

    /**
     * Arguments are passed by position, so their order must match the constructor's parameter
     * order.
     */
    fun build() = ChatProfileSettingsData(_theme, _readReceiptStatus, _chatWallpaper,
                                          _landingPageWallpaper, _fontFamily, _fontSize)

    fun theme(theme: ChatProfileSettingsTheme?): ChatProfileSettingsDataBuilder {
        _theme = theme
        return this
    }

    fun readReceiptStatus(readReceiptStatus: String?): ChatProfileSettingsDataBuilder {
        _readReceiptStatus = readReceiptStatus
        return this
    }

    fun chatWallpaper(chatWallpaper: ChatProfileSettingsWallpaper?): ChatProfileSettingsDataBuilder {
        _chatWallpaper = chatWallpaper
        return this
    }

    fun landingPageWallpaper(landingPageWallpaper: ChatLandingPageWallpaper?): ChatProfileSettingsDataBuilder {
        _landingPageWallpaper = landingPageWallpaper
        return this
    }

    fun fontFamily(fontFamily: FontFamilyData?): ChatProfileSettingsDataBuilder {
        _fontFamily = fontFamily
        return this
    }

    fun fontSize(fontSize: FontSize?): ChatProfileSettingsDataBuilder {
        _fontSize = fontSize
        return this
    }

    companion object {
        @JvmStatic
        fun builder(): ChatProfileSettingsDataBuilder {
            return ChatProfileSettingsDataBuilder()
        }
    }
}
