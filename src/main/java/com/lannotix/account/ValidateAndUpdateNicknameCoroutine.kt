/*
 * Checks a nickname typed into the social profile edit form and writes the result into the view
 * model's profile state. Local checks run first, in order. Only a nickname that differs from the
 * saved one and passes them reaches the repository's validateNickname call. Every outcome goes
 * through updateNicknameState, and run must be called from a coroutine because the remote check
 * suspends.
 */
package com.lannotix.account

import com.lannotix.account.models.NicknameState
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.profile.data.UserRequestSchema
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

class ValidateAndUpdateNicknameCoroutine(
    private val viewModel: EditSocialProfileViewModel,
    private val nickname: String
) {
    suspend fun run() {
        try {
            val profile = viewModel.mutableProfileState.value.profile
            when {
                // Keeping the saved nickname is accepted without any further checks or network
                // call.
                nickname == profile?.nickname -> updateNicknameState(NicknameState.Valid)
                // Bounds are inclusive: "abc" (3 characters) fails, while "abcd" (4) and a
                // 30-character name pass.
                nickname.length !in 4..30 -> updateNicknameState(NicknameState.InvalidLength)
                // Only lowercase letters, digits and underscores pass, so "Nick_1" fails here
                // because of its capital N.
                nickname.matches("^[a-z0-9_]+\$".toRegex()).not() -> updateNicknameState(
                    NicknameState.InvalidCharacters
                )
                else -> {
                    val request = UserRequestSchema(SsoManager.getUserId(), nickname)
                    val validateNicknameResponse =
                        viewModel.lifeProfileRepository.validateNickname(request)
                    // A null nickname in the response is read as available; any returned nickname
                    // marks it as taken.
                    if (validateNicknameResponse.nickname == null) {
                        updateNicknameState(NicknameState.Valid)
                    } else {
                        updateNicknameState(NicknameState.NoLongerAvailable)
                    }
                }
            }
        } catch (cancellationException: CancellationException) {
            // Rethrown so that cancellation reaches the coroutine machinery instead of being
            // logged below as an error.
            throw cancellationException
        } catch (exception: Exception) {
            when {
                // A 400 response also counts as valid. Any other failure is only logged, and the
                // previous nicknameState stays as it was.
                exception is HttpException && exception.code() == 400 -> updateNicknameState(
                    NicknameState.Valid
                )
                else -> CrashlyticsHolder.logException(exception)
            }
        }
    }

    private fun updateNicknameState(state: NicknameState) {
        // update retries the lambda if the state changed meanwhile, and copy replaces only
        // nicknameState, so other form fields are kept.
        viewModel.mutableProfileState.update {
            it.copy(editProfileForm = it.editProfileForm.copy(nicknameState = state))
        }
    }
}
