/*
 * Holds the navigation arguments for InGraphSocialProfileFragment and rebuilds them from a Bundle.
 * fromBundle checks containsKey for every key, so an absent key gets a default while a present key
 * keeps whatever it holds; only start_destination is required. equals, hashCode and toString are
 * written out by hand, and hashCode and toString use java.util.Arrays so that the two array fields
 * hash and print by their contents.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lannotix.sso.account.models.UserInterests

/**
 * Only startDestination, comingFrom and the two Booleans are non-null. fromBundle never uses the
 * constructor defaults, because it passes every argument explicitly.
 */
data class InGraphSocialProfileFragmentArgs(
    val startDestination: String,
    val nickname: String?,
    val isPublic: Boolean,
    val bio: String?,
    val photoUrl: String?,
    val loyaltyId: String?,
    val userInterests: Array<UserInterests>?,
    val comingFrom: String = "",
    val channelId: String?,
    val countries: Array<String>?,
    val viewerType: String? = "PRIVATE_VIEWER",
    val imageUri: String?,
    val textMessage: String?,

    val displaySocialProfile: Boolean,
) : NavArgs {

    companion object {
        /**
         * This makes fromBundle callable from Java as a static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InGraphSocialProfileFragmentArgs {
            val __startDestination: String?
            bundle.classLoader = InGraphSocialProfileFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException, so a
            // returned instance always has a non-null startDestination.
            if (bundle.containsKey("start_destination")) {
                __startDestination = bundle.getString("start_destination")
                if (__startDestination == null) {
                    throw IllegalArgumentException("Argument \"start_destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"start_destination\" is missing and does not have an android:defaultValue")
            }

            val __nickname: String?
            if (bundle.containsKey("nickname")) {
                // A present key mapped to null stays null here, the same as an absent key.
                __nickname = bundle.getString("nickname")

            } else __nickname = null
            val __isPublic: Boolean
            if (bundle.containsKey("isPublic")) {
                // Both Booleans default to false when their key is absent.
                __isPublic = bundle.getBoolean("isPublic")
            } else __isPublic = false
            val __bio: String?
            if (bundle.containsKey("bio")) {
                __bio = bundle.getString("bio")

            } else __bio = null
            val __photoUrl: String?
            if (bundle.containsKey("photo_url")) {
                __photoUrl = bundle.getString("photo_url")

            } else __photoUrl = null
            val __loyaltyId: String?
            if (bundle.containsKey("loyaltyId")) {
                __loyaltyId = bundle.getString("loyaltyId")
            } else __loyaltyId = null
            val __userInterests: Array<UserInterests>?
            if (bundle.containsKey("userInterests")) {
                // getParcelableArray returns Parcelable[]; each element is cast to UserInterests,
                // which throws ClassCastException for any other type, and the result is copied
                // into a new typed array.
                __userInterests = bundle.getParcelableArray("userInterests")
                        ?.map { it as UserInterests }
                        ?.toTypedArray()
            } else __userInterests = null
            val __comingFrom: String
            if (bundle.containsKey("coming_from")) {
                // Unlike the other strings, coming_from rejects an explicit null, but when the key
                // is absent it falls back to an empty string.
                __comingFrom = bundle.getString("coming_from") ?: throw IllegalArgumentException("Argument \"coming_from\" is marked as non-null but was passed a null value.")

            } else __comingFrom = ""
            val __channelId: String?
            if (bundle.containsKey("channel_id")) {
                __channelId = bundle.getString("channel_id")
            } else __channelId = null
            val __countries: Array<String>?
            if (bundle.containsKey("countries")) {
                __countries = bundle.getStringArray("countries")
            } else __countries = null
            // An absent key yields PRIVATE_VIEWER, while a present key holding null yields null.
            // This is why the fragment applies the same default again before using the value.
            val __viewerType: String? = if (bundle.containsKey("viewer_type")) {
                bundle.getString("viewer_type")
            } else "PRIVATE_VIEWER"

            val __imageUri: String?
            if (bundle.containsKey("imageUri")) {
                __imageUri = bundle.getString("imageUri")
            } else __imageUri = null
            val __textMessage: String?
            if (bundle.containsKey("textMessage")) {
                // An absent textMessage becomes an empty string, whereas an absent imageUri stays
                // null.
                __textMessage = bundle.getString("textMessage")
            } else __textMessage = ""
            val __displaySocialProfile: Boolean
            if (bundle.containsKey("display_social_profile")) {
                __displaySocialProfile = bundle.getBoolean("display_social_profile")
            } else __displaySocialProfile = false
            // The last three fields are passed by name, and the rest follow constructor order.
            return InGraphSocialProfileFragmentArgs(
                __startDestination,
                __nickname,
                __isPublic,
                __bio,
                __photoUrl,
                __loyaltyId,
                __userInterests,
                __comingFrom,
                __channelId,
                __countries,
                __viewerType,
                imageUri = __imageUri,
                textMessage = __textMessage,
                displaySocialProfile = __displaySocialProfile
            )
        }
    }

    /**
     * The fields are compared in declaration order. userInterests and countries are compared with
     * !=, which for Kotlin arrays means identity, so two instances holding separate arrays with
     * equal contents are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InGraphSocialProfileFragmentArgs) return false
        if (startDestination != other.startDestination) return false
        if (nickname != other.nickname) return false
        if (isPublic != other.isPublic) return false
        if (bio != other.bio) return false
        if (photoUrl != other.photoUrl) return false
        if (loyaltyId != other.loyaltyId) return false
        if (userInterests != other.userInterests) return false
        if (comingFrom != other.comingFrom) return false
        if (channelId != other.channelId) return false
        if (countries != other.countries) return false
        if (viewerType != other.viewerType) return false
        if (imageUri != other.imageUri) return false
        if (textMessage != other.textMessage) return false
        if (displaySocialProfile != other.displaySocialProfile) return false
        return true
    }

    /**
     * This is the usual 31-multiplier fold over all fourteen fields, with 0 for null. For example,
     * if every field after startDestination contributed 0, the result would be
     * startDestination.hashCode() times 31 to the thirteenth power, wrapped to Int. Arrays hash by
     * content, which stays consistent with equals because identical arrays always share their
     * contents.
     */
    override fun hashCode(): Int {
        var result = startDestination.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + isPublic.hashCode()
        result = 31 * result + (bio?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + (loyaltyId?.hashCode() ?: 0)
        result = 31 * result + (userInterests?.let { java.util.Arrays.hashCode(it) } ?: 0)
        result = 31 * result + comingFrom.hashCode()
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + (countries?.let { java.util.Arrays.hashCode(it) } ?: 0)
        result = 31 * result + (viewerType?.hashCode() ?: 0)
        result = 31 * result + (imageUri?.hashCode() ?: 0)
        result = 31 * result + (textMessage?.hashCode() ?: 0)
        result = 31 * result + displaySocialProfile.hashCode()
        return result
    }

    /**
     * The local vals shadow the array properties so that the template prints their elements, or
     * null, rather than array identity strings.
     */
    override fun toString(): String {
        val userInterests = java.util.Arrays.toString(userInterests)
        val countries = java.util.Arrays.toString(countries)
        return "InGraphSocialProfileFragmentArgs(startDestination=$startDestination, nickname=$nickname, isPublic=$isPublic, bio=$bio, photoUrl=$photoUrl, loyaltyId=$loyaltyId, userInterests=$userInterests, comingFrom=$comingFrom, channelId=$channelId, countries=$countries, viewerType=$viewerType, imageUri=$imageUri, textMessage=$textMessage, displaySocialProfile=$displaySocialProfile)"
    }
}
