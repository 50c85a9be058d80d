/*
 * Holds a user's profile data as an immutable value; every field except isSuperPlusUser is
 * nullable, so callers must handle absent names, contacts, visibility flags and lists.
 */
package com.lannotix.account.models

/**
 * Data class equality, hashCode and copy cover all twenty-one constructor properties, including
 * the socials and countriesVisited lists.
 */
data class UserProfileInfo(
    val ssoUserId: String?,
    val profilePicUrl: String?,
    val backgroundImageUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val nickname: String?,
    val position: String?,
    val company: String?,
    val biography: String?,
    val mobilePhone: String?,
    val dialingCode: String?,
    val email: String?,
    val dateOfBirth: String?,
    val socials: List<SocialMedia>?,
    val isSuperPlusUser: Boolean,
    val showFullName: Boolean?,
    val showEmail: Boolean?,
    val showPhoneNumber: Boolean?,
    val countriesVisited: List<String>?,
    val showBirthDate: Boolean?,
    val profileUrl: String?,
)
