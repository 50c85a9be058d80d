/*
 * Runs two awaited client calls in order: it updates SolleBex first and then the user. Once both
 * values are in hand, it marks the SolleBex update state as successful and no longer submitting,
 * and stores both results.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.models.SolleBexResponse
import com.lannotix.sso.models.UpdateSolleBexRequest
import com.lannotix.sso.models.User
import com.lannotix.sso.models.UserUpdateRequestBody
import io.quateza.kmp.core.await
import kotlinx.coroutines.flow.update

internal suspend fun SsoViewModel.updateSolleBex(
    request: UpdateSolleBexRequest,
    body: UserUpdateRequestBody
) {
    lateinit var response: SolleBexResponse
    lateinit var user: User
    clientManager.updateSolleBex(request).await().also {
        response = it
    }

    clientManager.updateUser(body).await().also {
        user = it
    }
    // Because it?.copy is used, a null state stays null, so no success is published.
    _solleBexUpdateState.update {
        it?.copy(
            success = true,
            submitting = false,
            solleBexResponse = response,
            userInfo = user
        )
    }
}
