/*
 * Sends a forgot-password request asynchronously and reports the outcome to a listener. A
 * successful response calls onSuccess. A network failure, a missing response, or an error response
 * with no body each report an error cause through the convertor.
 */
package com.lannotix.sso.forgotpassword

import com.lannotix.sso.remote.forgotpassword.model.ForgotPasswordRequest
import com.lannotix.sso.util.GenericResponseListenerWithError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Class that requests information for Forgot Password module from remote source(s).
 */
internal class ForgotPasswordRepository(
    private val forgotPasswordApiFetcher: ForgotPasswordApiFetcher,
    val forgotPasswordErrorStateConvertor: ForgotPasswordErrorStateConvertor
) {
    fun forgotPassword(
        forgotPasswordRequest: ForgotPasswordRequest, listener: GenericResponseListenerWithError
    ) {
        forgotPasswordApiFetcher.forgotPassword(forgotPasswordRequest).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>?, t: Throwable?) {
                // A null throwable has nothing to convert, so the generic UNKNOWN cause is
                // reported.
                if (t != null) listener.onError(forgotPasswordErrorStateConvertor.convertToCause(t))
                else listener.onError(ForgotPasswordErrorStateConvertor.Type.UNKNOWN.errorCause)
            }

            override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
                if (response != null) {
                    if (response.isSuccessful) {
                        listener.onSuccess()
                    } else if (response.errorBody() != null) {
                        // string() consumes the error body, so it is read once here and the same
                        // text feeds both convertor calls.
                        val errorBody: String = response.errorBody()?.run {
                            return@run string()
                        } ?: ""
                        val processedError = forgotPasswordErrorStateConvertor.processException(errorBody)
                        val errorResponse = forgotPasswordErrorStateConvertor.parseException(errorBody)
                        // A missing code or message falls back to UNKNOWN_ERROR.
                        val errorCode = errorResponse?.code ?: "UNKNOWN_ERROR"
                        val errorMsg = errorResponse?.message ?: "UNKNOWN_ERROR"
                        // On this path the listener gets two onError calls: first the code and
                        // message pair, then the processed cause.
                        listener.onError(errorCode, errorMsg)
                        listener.onError(processedError)
                    } else listener.onError(ForgotPasswordErrorStateConvertor.Type.UNKNOWN.errorCause)
                } else listener.onError(ForgotPasswordErrorStateConvertor.Type.UNKNOWN.errorCause)
            }
        })
    }
}
