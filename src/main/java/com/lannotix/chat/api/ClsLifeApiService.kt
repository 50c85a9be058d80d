/*
 * Declares Retrofit endpoints for chat profile settings, theme, channel listings and per-channel
 * wallpapers, each a suspend call whose JSON reply is parsed into a nullable model. Callers get an
 * implementation from a Retrofit instance, and the channel calls take the channel id as a path
 * segment.
 */
package com.lannotix.chat.api

import com.lannotix.chat.model.chat.ChatListingsResponse
import com.lannotix.chat.model.chat.ChatProfileSettingsData
import com.lannotix.chat.model.chat.ChatSettingsResponse
import com.lannotix.chat.model.chat.GeneralWallpaperData
import com.lannotix.chat.model.chat.SelectedChannelWallpaper
import com.lannotix.chat.model.chat.WallpaperByChannelID

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ClsLifeApiService {

    /**
     * Paths without a leading slash are appended to the base URL's path, while paths starting with
     * "/" resolve from the host root. If the base URL has a path prefix, the channel and
     * wallpaper-reset endpoints below therefore drop it.
     */
    @GET("api/v1/chat/settings/profile")
    suspend fun getChatSettings() : ChatSettingsResponse?

    @GET("api/v1/chat/settings?listingType=all")
    suspend fun getChatListings() : ChatListingsResponse?

    @PUT("api/v1/chat/settings/profile/chat-setting")
    suspend fun updateChatSettings(@Body chatProfileSettingsData: ChatProfileSettingsData?) : ChatSettingsResponse?

    @PUT("api/v1/chat/settings/profile/theme")
    suspend fun updateChatThemeSettings(@Body chatProfileSettingsData: ChatProfileSettingsData?) : ChatSettingsResponse?

    @GET("/api/v1/chat/settings/channel/{channelId}")
    suspend fun getWallpaperByChannelID(@Path("channelId") channelId: String): WallpaperByChannelID?

    @DELETE("/api/v1/chat/settings/channel/{channelId}")
    suspend fun deleteWallpaperByChannelID(@Path("channelId") channelId: String): WallpaperByChannelID?

    @PUT("/api/v1/chat/settings/channel/{channelId}")
    suspend fun updateWallpaperByChannelID(@Path("channelId") channelId: String, @Body selectedChannelWallpaper: SelectedChannelWallpaper?) : WallpaperByChannelID?

    @DELETE("/api/v1/chat/settings/profile/chatSetting/chatWallpaper")
    suspend fun resetWallpaperToThemeWallpaper() : GeneralWallpaperData?
}
