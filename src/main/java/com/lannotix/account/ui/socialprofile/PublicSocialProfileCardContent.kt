/*
 * Shows a loading placeholder while the profile loads, and otherwise fills a SocialProfileCard
 * from the profile info. The card body is passed as a composable lambda that forwards every
 * callback and the add-page state to PublicSocialProfileCardBody.
 */
package com.lannotix.account.ui.socialprofile

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lannotix.account.models.SocialProfileData
import com.lannotix.chat.ui.compose.SocialProfileCard
import com.lannotix.chat.ui.compose.SocialProfileCardLoader
import com.lannotix.sso.account.models.State

@Composable
internal fun PublicSocialProfileCardContent(
    data: SocialProfileData,

    onBackClick: () -> Unit,
    onProfileClick: (String) -> Unit,
    context: Context,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,

    isAddPageVisible: MutableState<Boolean>,

    onFollowButtonClick: () -> Unit,
) {
    if (data.state == State.Loading) {
        SocialProfileCardLoader()
    } else {
        // Every state other than Loading reaches this branch, and userProfileInfo may be null, so
        // each field is read with null-safe access.
        val profileData = data.userProfileInfo
        val profilePicUrl = profileData?.profilePicUrl
        val backgroundImageUrl = profileData?.backgroundImageUrl
        // A missing profile is treated as not being a super-plus user.
        val isSuperPlusUser = profileData?.isSuperPlusUser ?: false
        // The first name is only shown when the user allows the full name to be visible
        val firstName = if (profileData?.showFullName == true) profileData?.firstName else null
        val nickname = profileData?.nickname

        // The arguments are positional: image URLs, body lambda, super-plus flag, a literal false,
        // first name and nickname, in that order.
        SocialProfileCard(
            profilePicUrl,
            backgroundImageUrl,
            {
                PublicSocialProfileCardBody(
                    data = data,
                    onBackClick = onBackClick,
                    onProfileClick = onProfileClick,
                    context = context,
                    onDismiss = onDismiss,
                    onCancel = onCancel,
                    isAddPageVisible = isAddPageVisible,
                    onFollowButtonClick = onFollowButtonClick,
                )
            },
            isSuperPlusUser,
            false,
            firstName,
            nickname,
        )
    }
}
