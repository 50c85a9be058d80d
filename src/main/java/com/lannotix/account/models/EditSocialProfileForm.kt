/*
 * Holds the state of a social-profile edit form as one immutable value: a profile image path,
 * nullable toggles for showing full name, birth date, email and phone, free-text fields, and four
 * social usernames, each paired with its own validation state.
 */
package com.lannotix.account.models

/**
 * Every field has a default, so a no-argument instance is a blank form whose states all start
 * Valid; as a data class, changes are made with copy.
 */
data class EditSocialProfileForm(
    val imagePath: ImagePath = ImagePath(),
    val fullNameToggle: Boolean? = null,
    val nickname: String? = null,
    val position: String? = null,
    val company: String? = null,
    val biography: String? = null,
    val birthDateToggle: Boolean? = null,
    val emailToggle: Boolean? = null,
    val phoneNumberToggle: Boolean? = null,
    val linkedInUsername: String? = null,
    val facebookUsername: String? = null,
    val instagramUsername: String? = null,
    val twitterXUsername: String? = null,
    val nicknameState: NicknameState =
        NicknameState.Valid,
    val linkedInUsernameState: UsernameState =
        UsernameState.Valid,
    val facebookUsernameState: UsernameState =
        UsernameState.Valid,
    val instagramUsernameState: UsernameState =
        UsernameState.Valid,
    val twitterXUsernameState: UsernameState = UsernameState.Valid,
)
