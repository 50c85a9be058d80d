/*
 * Maps login failures to LoginResultViewState.Error values that carry a message and a Type.
 * convertToCause sorts a Throwable by class: encoding errors become PARSING_FAILED, and an unknown
 * host, direct or wrapped in a ClientException, becomes NO_INTERNET_CONNECTION. Other client or
 * HTTP errors hand their error text to processException. processException parses that text as an
 * SSOErrorResponse JSON and turns its code into the matching Type, falling back to UNKNOWN.
 */
package com.lannotix.sso.login

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.lannotix.core.utils.tryRun
import com.lannotix.sso.remote.SSOErrorResponse
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi

import io.quateza.kmp.core.models.ClientException

import java.net.UnknownHostException

import retrofit2.HttpException

internal class LoginErrorStateConvertor {
    /**
     * Branch order matters: a ClientException is checked for a wrapped UnknownHostException before
     * its error text is parsed, and any Throwable not matched by an earlier branch ends as
     * UNKNOWN.
     */
    fun convertToCause(cause: Throwable): LoginResultViewState.Error {
        return when (cause) {
            is JsonEncodingException -> LoginResultViewState.Error(
                "Parsing Failed",
                LoginResultViewState.Error.Type.PARSING_FAILED
            )
            is ClientException -> {
                if (cause.cause is UnknownHostException) {
                    LoginResultViewState.Error(
                        "No Internet Connection",
                        LoginResultViewState.Error.Type.NO_INTERNET_CONNECTION
                    )
                } else {
                    val errorString = cause.errorString
                    processException(errorString ?: "")
                }
            }
            is HttpException -> {
                // string() reads the OkHttp error body, which can be consumed only once, so the
                // text is kept in errorString; a null response or body gives UNKNOWN.
                val errorString = cause.response()?.errorBody()?.string()
                if (errorString != null) {
                    processException(errorString)
                } else {
                    LoginResultViewState.Error("Unknown error", LoginResultViewState.Error.Type.UNKNOWN)
                }
            }
            is UnknownHostException -> LoginResultViewState.Error(
                "No Internet Connection",
                LoginResultViewState.Error.Type.NO_INTERNET_CONNECTION
            )
            else -> LoginResultViewState.Error("Unknown error", LoginResultViewState.Error.Type.UNKNOWN)
        }
    }

    /**
     * Turns a raw error body into an Error by its JSON code field, using a Moshi adapter with
     * KotlinJsonAdapterFactory that is built on each call. When the text yields no
     * SSOErrorResponse or its code is null, the result is Unknown error with Type.UNKNOWN.
     */
    fun processException(cause: String): LoginResultViewState.Error {
        // JSON adapter for SSOErrorResponse
        val responseAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SSOErrorResponse::class.java)
        // Starts null so the result stays null unless the parse inside tryRun assigns it; it is a
        // var because the lambda writes to it.
        var ssoErrorResponse: SSOErrorResponse? = null
        tryRun {
            ssoErrorResponse = responseAdapter.fromJson(cause) as SSOErrorResponse?
        }
        val code = ssoErrorResponse?.code
        return if (code != null) {
            when {
                // Codes are compared ignoring case, so for example "user_locked" still maps to
                // Type.USER_LOCKED; every recognized code gets the message Server error.
                code.equals("INVALID_USERNAME", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.INVALID_USERNAME)
                }
                code.equals("USER_NEW", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.USER_NEW)
                }
                code.equals("USER_LOCKED", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.USER_LOCKED)
                }
                code.equals("USER_TERMINATED", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.USER_TERMINATED)
                }
                code.equals("USER_NOT_ACTIVATED", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.USER_NOT_ACTIVATED)
                }
                code.equals("USER_INACTIVE", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.USER_INACTIVE)
                }
                code.equals("INVALID_CREDENTIALS", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.INVALID_CREDENTIALS)
                }
                code.equals("FACEBOOK_ACCOUNT_WITH_NO_EMAIL", true) -> {
                    LoginResultViewState.Error(
                        "Server error",
                        LoginResultViewState.Error.Type.FACEBOOK_ACCOUNT_WITH_NO_EMAIL
                    )
                }
                code.equals("USER_SCHEDULED_FOR_DELETION", true) -> {
                    LoginResultViewState.Error(
                        "Server error",
                        LoginResultViewState.Error.Type.USER_SCHEDULED_FOR_DELETION
                    ).apply {
                        // Only this case copies extra data from the response: the deletion time,
                        // which may itself be null.
                        deleteScheduledAt = ssoErrorResponse?.deleteScheduledAt
                    }
                }
                code.equals("TOO_MANY_REQUESTS", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.TOO_MANY_REQUESTS)
                }
                code.equals("OTP_COOLDOWN_LIMIT_REACHED", true) -> {
                    LoginResultViewState.Error(
                        "Server error",
                        LoginResultViewState.Error.Type.OTP_COOLDOWN_LIMIT_REACHED
                    )
                }
                else -> {
                    // An unrecognized non-null code gets the same UNKNOWN result as a missing
                    // code.
                    LoginResultViewState.Error("Unknown error", LoginResultViewState.Error.Type.UNKNOWN)
                }
            }
        } else {
            LoginResultViewState.Error("Unknown error", LoginResultViewState.Error.Type.UNKNOWN)
        }
    }
}
