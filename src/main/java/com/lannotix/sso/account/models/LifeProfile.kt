/*
 * Holds a user's profile as decoded from JSON by a Moshi-generated adapter, with nested types for
 * channels, interests, rewards, shortcuts, subscriptions and friends. Every property is nullable
 * and defaults to null, so a missing JSON key leaves that field null rather than failing the
 * parse; the properties declared var can be reassigned on an existing instance, while the rest
 * stay fixed once built.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LifeProfile(
    var ssoUserId: String? = null,
    var avatar: String? = null,
    val backgroundImage: String? = null,
    val bigPoint: Int? = null,
    var biography: String? = null,
    val communityChannels: List<CommunityChannels>? = null,
    val countriesVisited: List<String>? = null,
    var dateOfBirth: String? = null,
    val firstName: String? = null,
    val interests: List<UserInterests>? = null,
    val isRewardPlusUser: Boolean? = null,
    val isSuperPlusUser: Boolean? = null,
    val lastName: String? = null,
    val membershipTier: String? = null,
    var nickname: String? = null,
    val qrCode: String? = null,
    val recommendedPosts: RecommendedPost? = null,
    val rewards: Rewards? = null,
    val shortcuts: List<Shortcut>? = null,
    var showBirthDate: Boolean? = null,
    val subscriptions: Subscriptions? = null,
    val url: String? = null,
    var friendsList: List<SocialFriend>? = null,
    val mobilePhone: String? = null,
    val dialingCode: String? = null,
    val email: String? = null,
    val showFullName: Boolean? = null,
    val showEmail: Boolean? = null,
    val showPhoneNumber: Boolean? = null,
    val socialJobPosition: String? = null,
    val socialCompanyName: String? = null,
    val socialFaceBook: String? = null,
    val socialLinkedIn: String? = null,
    val socialInstagram: String? = null,
    val socialTwitter: String? = null
)
