/*
 * Performs logout through an asynchronous Retrofit call and reports the outcome to a
 * GenericResponseListenerWithError. Success calls onSuccess, while HTTP errors and transport
 * failures are turned into errors by LogoutErrorStateConverter.
 */
package com.lannotix.sso.logout

import com.lannotix.sso.remote.logout.LogoutApiService
import com.lannotix.sso.util.GenericResponseListenerWithError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutRepository(
    private val logoutApiService: LogoutApiService,
    private val logoutErrorStateConverter: LogoutErrorStateConverter
) {
    fun logout(listener: GenericResponseListenerWithError) {
        logoutApiService.logout().enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    listener.onSuccess()
                } else {
                    if (response.errorBody() != null) {
                        // The body text is read once and shared by both converters, since the body
                        // stream cannot be read twice.
                        val errorString = response.errorBody()?.string() ?: ""
                        val error = logoutErrorStateConverter.processException(errorString)
                        val exception = logoutErrorStateConverter.parseException(errorString)
                        // On an error body the listener is told twice: first with code and message
                        // strings, each UNKNOWN_ERROR when parseException gives null or a null
                        // field, then with the converted error.
                        listener.onError(exception?.code ?: "UNKNOWN_ERROR", exception?.message ?: "UNKNOWN_ERROR")
                        listener.onError(error)
                    } else {
                        listener.onError(LogoutErrorStateConverter.Type.UNKNOWN.errorCause)
                    }
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                val error = logoutErrorStateConverter.convertToCause(t)
                listener.onError(error)
            }
        })
    }
}
