/*
 * Edit-profile screen state: load state, a form holding per-field validation states, and the
 * profile.
 */
package com.lannotix.account.models

import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.models.State

data class EditSocialProfileData(
    val state: State? = null,
    val editProfileForm: EditSocialProfileForm = EditSocialProfileForm(),
    val profile: LifeProfile? = null,
) {

    /**
     * True only when the nickname and all four username fields report Valid; any single field that
     * is not valid makes it false.
     */
    fun isFormValid(): Boolean {
        return editProfileForm.nicknameState is NicknameState.Valid
                && editProfileForm.linkedInUsernameState is UsernameState.Valid
                && editProfileForm.facebookUsernameState is UsernameState.Valid
                && editProfileForm.instagramUsernameState is UsernameState.Valid
                && editProfileForm.twitterXUsernameState is UsernameState.Valid
    }
}
