package com.lannotix.sso.remote.emailCheck

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface EmailCheckService {
    /*
      We are checking for the email is already existed or not
      */

    @GET("um/v2/usernames/{email}")
    suspend fun getEmailCheckApi(
        @Path("email") email: String
    ): Response<Unit>
}
