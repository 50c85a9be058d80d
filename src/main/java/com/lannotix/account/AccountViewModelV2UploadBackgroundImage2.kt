/*
 * Uploads a background image file for a user and records the result in profileUploadMutable. It
 * then enables or disables deletion of the background image, depending on whether the response has
 * a URL. Lost connections are stored as NO_INTERNET without logging. Every other failure is logged
 * through Timber and CrashlyticsHolder and stored as GENERIC_ERROR.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.ProfileFileUploadResponse
import com.lannotix.sso.account.models.State
import io.reactivex.exceptions.CompositeException
import java.io.File
import java.net.UnknownHostException
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * upload user background image
 * @param file background image file to be uploaded for the user
 */
private suspend fun AccountViewModelV2.uploadBackgroundImage2(
    userId: String,
    file: File,
    replaceExisting: Boolean,
) {
    try {
        val profileUploadResultNew: ProfileFileUploadResponse =
            accountRepository.uploadBackgroundImage(
                userId = userId,
                file = file,
                replaceExisting = replaceExisting,
            )
        // A null current value stays null, so in that case neither Success nor the response is
        // recorded.
        profileUploadMutable.update { currentData ->
            currentData?.copy(
                state = State.Success,
                profileUploadResult = profileUploadResultNew,
            )
        }
        // This runs after the state update. For example, a URL that is null, empty or only
        // whitespace disables deletion, and any other URL enables it.
        setBgImageDeleteEnabled(!profileUploadResultNew.url.isNullOrBlank())
    } catch (e: Exception) {
        // A lost connection is reported as NO_INTERNET without logging; anything else is logged
        val noInternet =
            (e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException }) ||
                e is UnknownHostException
        // This is true for a bare UnknownHostException, or for a CompositeException that wraps a
        // NetWorkDisconnectedException. A CompositeException without one goes to the generic
        // branch.
        if (noInternet) {
            profileUploadMutable.update { currentData ->
                currentData?.copy(
                    state =
                        State.Error(
                            ErrorDetails(
                                type = ErrorDetails.ErrorType.NO_INTERNET,
                                message = e.message,
                            ),
                        ),
                )
            }
        } else {
            Timber.e(e)
            CrashlyticsHolder.logException(e)
            profileUploadMutable.update { currentData ->
                currentData?.copy(
                    state =
                        State.Error(
                            ErrorDetails(
                                type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                message = e.message,
                            ),
                        ),
                )
            }
        }
    }
}
