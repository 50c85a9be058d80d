/*
 * Passes the email from EmailCheckParameters to the check service and returns the raw Retrofit
 * response; the body is Unit, so callers read its status.
 */
package com.lannotix.sso.emailCheckAPI.data.repository

import com.lannotix.sso.emailCheckAPI.data.parameters.EmailCheckParameters
import com.lannotix.sso.remote.emailCheck.EmailCheckService
import retrofit2.Response

class EmailCheckRepository(private val emailCheckService: EmailCheckService) {

    suspend fun checkEmail(parameters: EmailCheckParameters): Response<Unit> =
        emailCheckService.getEmailCheckApi(
            email = parameters.userEmail,
        )
}
