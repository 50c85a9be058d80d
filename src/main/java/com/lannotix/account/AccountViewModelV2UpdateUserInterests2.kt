/*
 * Sends a user's new interests to the repository, then refreshes that user's life profile. The
 * outcome goes into updateInterestsMutable, either as Success with the response or as an error.
 * Lost connections are stored as NO_INTERNET. Every other failure is also logged through Timber
 * and CrashlyticsHolder before being stored as GENERIC_ERROR.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import io.reactivex.exceptions.CompositeException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * update user interests
 * @param newInterests - a [List] of new user interests
 */
private suspend fun AccountViewModelV2.updateUserInterests2(
    userId: String,
    newInterests: List<String>,
) {
    try {
        val interestsResponse =
            accountRepository.updateUserInterests(userId = userId, interests = newInterests)
        // This runs after the interests call has returned. If it throws, the catch below still
        // marks the state as an error.
        accountRepository.fetchLifeProfile(userId = userId)
        // The copy passes its arguments by position, so they bind to the held type's first two
        // constructor parameters. update reruns the lambda until its compare-and-set wins. A null
        // current value stays null, so nothing is recorded until the flow holds data.
        updateInterestsMutable.update { currentData ->
            currentData?.copy(State.Success, interestsResponse)
        }
    } catch (e: Exception) {
        // A lost connection is reported as NO_INTERNET without logging; anything else is logged
        val noInternet =
            (e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException }) ||
                e is UnknownHostException
        // This branch is taken for a bare UnknownHostException, or for a CompositeException that
        // wraps at least one NetWorkDisconnectedException.
        if (noInternet) {
            updateInterestsMutable.update { currentData ->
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
            updateInterestsMutable.update { currentData ->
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
