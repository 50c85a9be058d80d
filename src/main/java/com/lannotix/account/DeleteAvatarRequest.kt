/*
 * Deletes the current user's avatar through the account repository and reports each stage in the
 * view model's profile state. The state is set to Loading first. It becomes Success once the
 * avatar is cleared from both the stored profile and the edit form, or a server error if any step
 * throws.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.ErrorDetails.ErrorType
import com.lannotix.sso.account.models.State
import kotlinx.coroutines.flow.update

suspend fun deleteAvatarRequest(viewModel: EditSocialProfileViewModel) {
    try {
        viewModel.mutableProfileState.update { it.copy(state = State.Loading) }
        viewModel.accountRepository.deleteAvatar(SsoManager.instance.getUserId())
        viewModel.mutableProfileState.update { profileState ->
            val profile = profileState.profile?.copy(avatar = null)
            profileState.copy(
                state = State.Success,
                profile = profile,
                editProfileForm = profileState.editProfileForm.copy(
                    imagePath = profileState.editProfileForm.imagePath.copy(
                        avatar = null
                    )
                )
            )
        }
    } catch (e: Exception) {
        // Any exception from the Loading update, the repository call or the Success update ends up
        // here, after logging.
        CrashlyticsHolder.logException(e)
        viewModel.mutableProfileState.update { profileState ->
            profileState.copy(
                state = State.Error(ErrorDetails(ErrorType.SERVER_ERROR, e.message))
            )
        }
    }
}
