/*
 * Deletes the background image through the account repository and reports each stage in the view
 * model's profile state. The state goes Loading, then Success with the background removed from
 * both the profile and the edit form's image paths. Any exception turns it into a server error
 * instead.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.ErrorDetails.ErrorType
import com.lannotix.sso.account.models.State
import kotlinx.coroutines.flow.update

suspend fun deleteBackgroundRequest(viewModel: EditSocialProfileViewModel) {
    try {
        viewModel.mutableProfileState.update { it.copy(state = State.Loading) }
        // Unlike avatar deletion, no user id is passed to the repository here.
        viewModel.accountRepository.deleteBackgroundImage()
        viewModel.mutableProfileState.update { profileState ->
            val profile = profileState.profile?.copy(backgroundImage = null)
            profileState.copy(
                state = State.Success,
                profile = profile,
                editProfileForm = profileState.editProfileForm.copy(
                    imagePath = profileState.editProfileForm.imagePath.copy(
                        background = null
                    )
                )
            )
        }
    } catch (e: Exception) {
        CrashlyticsHolder.logException(e)
        viewModel.mutableProfileState.update { profileState ->
            profileState.copy(
                state = State.Error(ErrorDetails(ErrorType.SERVER_ERROR, e.message))
            )
        }
    }
}
