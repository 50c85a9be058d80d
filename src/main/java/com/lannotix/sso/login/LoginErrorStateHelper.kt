/*
 * Turns login failures into LoginResultViewState.Error values. convertToCause sorts a Throwable by
 * type: JSON encoding faults and host lookup failures map directly, while ClientException and
 * HttpException pass their error text to processException. processException parses that text as an
 * SSOErrorResponse and maps its code string to an error type. For the codes that use them, it also
 * copies the email, the failed-attempt count or the deletion time. Unparsed or unrecognized input
 * ends as UNKNOWN.
 */
package com.lannotix.sso.login

import com.lannotix.core.utils.tryRun
import com.lannotix.sso.remote.SSOErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.quateza.kmp.core.models.ClientException
import java.net.UnknownHostException
import retrofit2.HttpException

class LoginErrorStateHelper {

    fun convertToCause(cause: Throwable): LoginResultViewState.Error {

        // Branches are tested top to bottom, so a Throwable that matches more than one listed type
        // takes the first match.
        when (cause) {
            is JsonEncodingException -> {
                return LoginResultViewState.Error(
                    "Parsing Failed",
                    LoginResultViewState.Error.Type.PARSING_FAILED
                )
            }
            is ClientException -> {
                // The wrapped UnknownHostException is checked before the error text, so a lost
                // connection is reported as such even when errorString is set.
                if (cause.cause is UnknownHostException) {
                    return LoginResultViewState.Error(
                        "No Internet Connection",
                        LoginResultViewState.Error.Type.NO_INTERNET_CONNECTION
                    )
                }
                cause.errorString?.let { errorString ->
                    return processException(errorString)
                } ?: run {
                    // An absent errorString is passed on as empty text rather than returning
                    // UNKNOWN directly here.
                    return processException("")
                }
            }
            is HttpException -> {
                // string() consumes the error body, so it can be read only once; a missing
                // response or body falls through to UNKNOWN.
                cause.response()?.errorBody()?.string()?.let { errorString ->
                    return processException(errorString)
                } ?: run {
                    return LoginResultViewState.Error("Unknown error", LoginResultViewState.Error.Type.UNKNOWN)
                }
            }
            is UnknownHostException -> {
                return LoginResultViewState.Error(
                    "No Internet Connection",
                    LoginResultViewState.Error.Type.NO_INTERNET_CONNECTION
                )
            }
            else -> {
                return LoginResultViewState.Error("Unknown error", LoginResultViewState.Error.Type.UNKNOWN)
            }
        }
    }

    fun processException(cause: String): LoginResultViewState.Error {
        // A new Moshi instance with the reflective Kotlin adapter factory is built on every call.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter: JsonAdapter<SSOErrorResponse> =
            moshi.adapter(SSOErrorResponse::class.java)

        var error: SSOErrorResponse? = null
        // If fromJson does not assign a value, error stays null, so code is null and the trailing
        // ?: run branch returns UNKNOWN.
        tryRun {
            error = adapter.fromJson(cause)
        }

        val code = error?.code
        val failedAttempts = error?.failedLoginAttempt
        val email = error?.email
        code?.let {
            // Codes match ignoring case, so "user_locked" selects USER_LOCKED; any code not listed
            // gives UNKNOWN.
            return when {
                it.equals("INVALID_USERNAME", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.INVALID_USERNAME)
                }
                it.equals("USER_NEW", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.USER_NEW)
                }
                it.equals("USER_LOCKED", true) -> {
                    // Only USER_LOCKED and USER_TERMINATED carry the account email, and only
                    // USER_TERMINATED also carries the failed-attempt count.
                    LoginResultViewState.Error(
                        "Server error",
                        LoginResultViewState.Error.Type.USER_LOCKED,
                        myAccountEmail = email
                    )
                }
                it.equals("USER_TERMINATED", true) -> {
                    LoginResultViewState.Error(
                        "Server error",
                        LoginResultViewState.Error.Type.USER_TERMINATED,
                        failedAttemptsReached = failedAttempts,
                        myAccountEmail = email
                    )
                }
                it.equals("USER_NOT_ACTIVATED", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.USER_NOT_ACTIVATED)
                }
                it.equals("USER_INACTIVE", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.USER_INACTIVE)
                }
                it.equals("INVALID_CREDENTIALS", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.INVALID_CREDENTIALS)
                }
                it.equals("FACEBOOK_ACCOUNT_WITH_NO_EMAIL", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.FACEBOOK_ACCOUNT_WITH_NO_EMAIL)
                }
                it.equals("USER_SCHEDULED_FOR_DELETION", true) -> {
                    // deleteScheduledAt is not a constructor argument; apply sets it on the built
                    // object before it is returned.
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.USER_SCHEDULED_FOR_DELETION).apply {
                        deleteScheduledAt = error?.deleteScheduledAt
                    }
                }
                it.equals("TOO_MANY_REQUESTS", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.TOO_MANY_REQUESTS)
                }
                it.equals("OTP_COOLDOWN_LIMIT_REACHED", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.OTP_COOLDOWN_LIMIT_REACHED)
                }
                it.equals("METHOD_IS_NOT_ALLOWED", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.METHOD_IS_NOT_ALLOWED)
                }
                it.equals("MOBILE_NUMBER_LINKED_TO_ANOTHER_ACCOUNT", true) -> {
                    LoginResultViewState.Error("Server error", LoginResultViewState.Error.Type.MOBILE_NUMBER_LINKED_TO_ANOTHER_ACCOUNT)
                }
                else -> {
                    LoginResultViewState.Error("Unknown error", LoginResultViewState.Error.Type.UNKNOWN)
                }
            }
        } ?: run {
            return LoginResultViewState.Error("Unknown error", LoginResultViewState.Error.Type.UNKNOWN)
        }
    }
}
