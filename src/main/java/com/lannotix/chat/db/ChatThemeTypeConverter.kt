package com.lannotix.chat.db

import androidx.room.TypeConverter
import com.lannotix.chat.model.chat.Admin
import com.lannotix.chat.model.chat.ChatLandingPageWallpaper
import com.lannotix.chat.model.chat.ChatProfileSettingsWallpaper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Provides TypeConverter functions that let Room know how to persist complex object properties in the database
 */
class ChatThemeTypeConverter {
    /**
     * [Moshi] instance that knows how to convert java objects to JSON and vice versa using reflection
     */
    @PublishedApi
    internal val moshi = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()


    /**
     * Converts [String] representing an [Admin] into a [Admin] object
     *
     * @param json String representing a [Admin] to be converted to an [Admin] object
     *
     * @return the internal [Admin]
     *
     * @see [adminToJson]
     */
    @TypeConverter
    fun adminFromJson(json: String?): Admin? {
        //Convert json string to object
        return json?.let { moshi.adapter(Admin::class.java).fromJson(json) }
    }

    /**
     * Convert the [Admin] for the Admin to a [String]
     *
     * @param admin [Admin] for the Admin to be converted to a [String]
     *
     * @return the internal [String] Admin
     *
     * @see [adminFromJson]
     */
    @TypeConverter
    fun adminToJson(admin: Admin?): String {
        // Moshi's adapters from moshi.adapter are null-safe, so a null Admin is stored as the text
        // "null". adminFromJson reads that back as null and also returns null for a SQL NULL
        // column without parsing.
        return moshi.adapter(Admin::class.java).toJson(admin)
    }


    /**
     * Converts [String] representing an [ChatProfileSettingsWallpaper] into a [ChatProfileSettingsWallpaper] object
     *
     * @param json String representing a [ChatProfileSettingsWallpaper] to be converted to an [ChatProfileSettingsWallpaper] object
     *
     * @return the internal [ChatProfileSettingsWallpaper]
     *
     * @see [channelWallpaperToJson]
     */
    @TypeConverter
    fun channelWallpaperFromJson(json: String): ChatProfileSettingsWallpaper? {
        //Convert json string to object
        return moshi.adapter(ChatProfileSettingsWallpaper::class.java).fromJson(
            json
        )
    }

    /**
     * Convert the [ChatProfileSettingsWallpaper] to a [String]
     *
     * @param channelWallpaper [ChatProfileSettingsWallpaper] to be converted to a [String]
     *
     * @return the internal [String] ChatProfileSettingsWallpaper
     *
     * @see [channelWallpaperFromJson]
     */
    @TypeConverter
    fun channelWallpaperToJson(channelWallpaper: ChatProfileSettingsWallpaper?): String {
        // Same null rule: a null wallpaper is written as "null", which channelWallpaperFromJson
        // parses back to null. Unlike adminFromJson, its parameter is a non-null String.
        return moshi.adapter(ChatProfileSettingsWallpaper::class.java).toJson(
            channelWallpaper
        )
    }


    /**
     * Converts [String] representing an [ChatLandingPageWallpaper] into a [ChatLandingPageWallpaper] object
     *
     * @param json String representing a [ChatLandingPageWallpaper] to be converted to an [ChatLandingPageWallpaper] object
     *
     * @return the internal [ChatLandingPageWallpaper]
     *
     * @see [landingPageWallpaperToJson]
     */
    @TypeConverter
    fun landingPageWallpaperFromJson(json: String): ChatLandingPageWallpaper? {
        //Convert json string to object
        return moshi.adapter(ChatLandingPageWallpaper::class.java).fromJson(
            json
        )
    }

    /**
     * Convert the [ChatLandingPageWallpaper] to a [String]
     *
     * @param landingPageWallpaper [ChatLandingPageWallpaper] to be converted to a [String]
     *
     * @return the internal [String] ChatLandingPageWallpaper
     *
     * @see [landingPageWallpaperFromJson]
     */
    @TypeConverter
    fun landingPageWallpaperToJson(landingPageWallpaper: ChatLandingPageWallpaper?): String {
        // Moshi caches adapters per type, so looking one up on every conversion does not rebuild
        // it. A null wallpaper is stored as "null" here too.
        return moshi.adapter(ChatLandingPageWallpaper::class.java).toJson(
            landingPageWallpaper
        )
    }


}
