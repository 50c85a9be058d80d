/*
 * Turns the outcome of a login attempt into updates of the SSO view model's login state, with the
 * branch chosen by the integer kind fixed at construction. Success kinds pass an access token to
 * handleSuccessLogin. Failure kinds cast the result to ClientException, report analytics, and then
 * either flag a network error or record the method, error code and message. For account-terminated
 * or scheduled-for-deletion codes they also record details decoded from the error's JSON body. The
 * instance is itself a one-argument function, so it can be handed over wherever a result callback
 * is expected.
 */
package app.config2

import com.lannotix.common.models.DateTimeParser
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.pages.AccountState
import com.lannotix.sso.ui.pages.LoginState
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

/**
 * Each instance handles exactly one outcome, chosen by kind. A result whose runtime type does not
 * match that kind fails with a ClassCastException in invoke.
 */
class LoginResultCallback(
    private val viewModel: SsoViewModel,
    private val source: String,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Takes a coroutine scope but does not keep it, and only reorders the other arguments into the
     * primary constructor.
     */
    constructor(source: String, viewModel: SsoViewModel, scope: CoroutineScope, kind: Int) : this(viewModel, source, kind)

    override fun invoke(result: Any?) {

        when (kind) {
            // 0 - Handle Facebook Login Success
            0 -> {
                // The result must be an AccessTokenResponse. The source string is passed through
                // unchanged so the success handling knows where the login started.
                viewModel.handleSuccessLogin(result as AccessTokenResponse, LoginMethod.FACEBOOK, source)
            }


            // 1 - Handle Facebook Login Failure
            1 -> {
                val error = result as ClientException
                // Analytics are sent before the network check, so offline failures are reported
                // too. The URL is combined with the current user id, and an absent message or code
                // becomes an empty string.
                SsoAnalytics.apply {
                    this.trackSsoApiError(
                        error.message ?: "",
                        apiUrl = CommonHelpers.concatPair(error.httpURl, SsoClientManager.instance.userId),
                        source, error.code ?: ""
                    )

                    this.trackLoginErrorApiFacebookLogin(error.message ?: error.errorString ?: "", source)
                }

                // On a network failure, method is cleared so no provider-specific error is shown,
                // and the branch returns before any error body is decoded.
                if (viewModel.isNetworkError(error)) {
                    viewModel.loginMutableState.update {
                        it.copy(method = null, isNetworkError = true)
                    }
                    // Reads the state after the update, so the tracked snapshot already has
                    // isNetworkError set. The flag is true here and in the Google branch but false
                    // for passkey.
                    SsoAnalytics.trackNoInternetError(viewModel.loginMutableState.value, true)
                    return
                }

                // runCatching turns malformed or missing JSON into null instead of throwing. With
                // any code other than USER_TERMINATED, the value is null, so a count from an
                // earlier failure is overwritten with null.
                val lastLoginTime = if (SsoErrors.from(error.errorBody?.code) == SsoErrors.USER_TERMINATED) runCatching {
                    error.errorString?.let { Json.decodeFromString<AccountState>(it).failedLoginAttempt }
                }.getOrNull() else null
                val userDeletionTimeStamp = if (SsoErrors.from(error.errorBody?.code) == SsoErrors.USER_SCHEDULED_FOR_DELETION) runCatching {
                    error.errorString?.let { Json.decodeFromString<AccountState>(it).deleteScheduledAt }
                }.getOrNull() else null

                // copy keeps every field not listed. deleteScheduledAt is read as a number of
                // milliseconds and formatted as a date with its month.
                viewModel.loginMutableState.update {
                    it.copy(
                        method = LoginMethod.FACEBOOK,
                        errorMessage = (error.cause?.message ?: error.message),
                        errorCode = SsoErrors.from(error.errorBody?.code),
                        isNetworkError = false,
                        failAttemptCount = lastLoginTime,
                        userDeletionTimeStamp = userDeletionTimeStamp?.let { DateTimeParser.parseMilliSeconds(it.toLong()).formatDateWithMonth() }
                    )
                }
            }

            // 4 - Handle Google Login Success
            4 -> {
                viewModel.handleSuccessLogin(result as AccessTokenResponse, LoginMethod.GOOGLE, source)
            }

            // 3 - Handle Passkey Login Failure
            3 -> {
                val error = result as ClientException

                Log.e(error)
                // When the passkey attempt comes from the cancel_deletion flow, it is also
                // reported as a deletion authentication error.
                if (source == "cancel_deletion") {
                    SsoAnalytics.trackAccountDeletionAuthError("passkey")
                }
                // User cancelled: reset the state without an error
                if (SsoViewModel.isUserCancelled(error)) {
                    SsoAnalytics.trackPasskeyLoginUserCancelled(
                        error.errorBody?.code,
                        error.message
                    )
                    // Replaces the whole state with a default LoginState rather than copying it,
                    // so method, error code and network flag all return to their defaults.
                    viewModel.loginMutableState.update {
                        LoginState(errorMessage = null)
                    }
                    return
                }

                // Cancellation is checked first, so a cancelled attempt is never shown as a
                // network error.
                if (viewModel.isNetworkError(error)) {
                    viewModel.loginMutableState.update {
                        it.copy(method = null, isNetworkError = true)
                    }
                    SsoAnalytics.trackNoInternetError(viewModel.loginMutableState.value, false)
                    return
                }

                val lastLoginTime = if (SsoErrors.from(error.errorBody?.code) == SsoErrors.USER_TERMINATED) runCatching {
                    error.errorString?.let { Json.decodeFromString<AccountState>(it).failedLoginAttempt }
                }.getOrNull() else null
                val userDeletionTimeStamp = if (SsoErrors.from(error.errorBody?.code) == SsoErrors.USER_SCHEDULED_FOR_DELETION) runCatching {
                    error.errorString?.let { Json.decodeFromString<AccountState>(it).deleteScheduledAt }
                }.getOrNull() else null
                // The email is kept only for USER_TERMINATED. Each of these three values parses
                // the same JSON string separately.
                val email = if (SsoErrors.from(error.errorBody?.code) == SsoErrors.USER_TERMINATED) runCatching {
                    error.errorString?.let { Json.decodeFromString<AccountState>(it).email }
                }.getOrNull() else null
                // Assigns a new LoginState instead of copying, so fields not named here take their
                // defaults. Without a recognised server code, errorCode falls back to
                // PASSKEY_LOGIN_ERROR.
                viewModel.loginMutableState.value = LoginState(
                    method = LoginMethod.PASSKEY,
                    errorMessage = error.message,
                    errorCode = SsoErrors.from(error.errorBody?.code) ?: SsoErrors.PASSKEY_LOGIN_ERROR,
                    failAttemptCount = lastLoginTime,
                    userDeletionTimeStamp = userDeletionTimeStamp?.let { DateTimeParser.parseMilliSeconds(it.toLong()).formatDateWithMonth() },
                    email = email
                )
            }

            // 2 - Handle Username Login Failure

            2 -> {
                val error = result as ClientException

                // In the cancel_deletion flow, only the deletion error is tracked. The general API
                // error events are sent only for other sources, and always with the fixed source
                // "login".
                if (source == "cancel_deletion") {
                    SsoAnalytics.trackAccountDeletionAuthError("email")
                } else {
                    SsoAnalytics.apply {
                        this.trackSsoApiError(
                            error.message ?: "",
                            apiUrl = CommonHelpers.concatPair(error.httpURl, SsoClientManager.instance.userId),
                            "login", error.code
                        )

                        this.trackLoginApiError(
                            error.message,
                            "Username SignIn",
                            error.code,
                            "login",
                            ""
                        )
                    }
                }


                // Unlike the other failure branches that check for network errors, this one
                // returns without reporting a no-internet event.
                if (viewModel.isNetworkError(error)) {
                    viewModel.loginMutableState.update {
                        it.copy(method = null, isNetworkError = true)
                    }
                    return
                }

                val lastLoginTime = if (SsoErrors.from(error.errorBody?.code) == SsoErrors.USER_TERMINATED) runCatching {
                    error.errorString?.let { Json.decodeFromString<AccountState>(it).failedLoginAttempt }
                }.getOrNull() else null
                val userDeletionTimeStamp = if (SsoErrors.from(error.errorBody?.code) == SsoErrors.USER_SCHEDULED_FOR_DELETION) runCatching {
                    error.errorString?.let { Json.decodeFromString<AccountState>(it).deleteScheduledAt }
                }.getOrNull() else null

                // The server body's message is preferred over the exception's. errorCode is null
                // whenever the body carries no code.
                viewModel.loginMutableState.update {
                    it.copy(
                        method = LoginMethod.USER_NAME,
                        errorMessage = error.errorBody?.message ?: error.message,
                        errorCode = error.errorBody?.code?.let { code -> SsoErrors.from(code) },
                        isNetworkError = false,
                        failAttemptCount = lastLoginTime,
                        userDeletionTimeStamp = userDeletionTimeStamp?.let { DateTimeParser.parseMilliSeconds(it.toLong()).formatDateWithMonth() }
                    )
                }
            }

            // Any other kind - Handle Google Login Failure
            else -> {
                // Any kind not listed above lands here, so an unexpected value is handled as a
                // Google failure.
                val error = result as ClientException
                SsoAnalytics.apply {
                    this.trackSsoApiError(
                        error.message ?: "",
                        apiUrl = CommonHelpers.concatPair(error.httpURl, SsoClientManager.instance.userId),
                        source, error.code ?: ""
                    )

                    // The message falls back to the error body's message, whereas the Facebook
                    // branch falls back to errorString.
                    this.trackLoginErrorApiGoogleLogin(error.message ?: error.errorBody?.message ?: "", source)
                }

                if (viewModel.isNetworkError(error)) {
                    viewModel.loginMutableState.update {
                        it.copy(method = null, isNetworkError = true)
                    }
                    SsoAnalytics.trackNoInternetError(viewModel.loginMutableState.value, true)
                    return
                }

                val lastLoginTime = if (SsoErrors.from(error.errorBody?.code) == SsoErrors.USER_TERMINATED) runCatching {
                    error.errorString?.let { Json.decodeFromString<AccountState>(it).failedLoginAttempt }
                }.getOrNull() else null
                val userDeletionTimeStamp = if (SsoErrors.from(error.errorBody?.code) == SsoErrors.USER_SCHEDULED_FOR_DELETION) runCatching {
                    error.errorString?.let { Json.decodeFromString<AccountState>(it).deleteScheduledAt }
                }.getOrNull() else null
                                
                // errorMessage uses only the exception's own message, while the Facebook branch
                // prefers the message of the cause.
                viewModel.loginMutableState.update {
                    it.copy(
                        method = LoginMethod.GOOGLE,
                        errorMessage = error.message,
                        errorCode = SsoErrors.from(error.errorBody?.code),
                        isNetworkError = false,
                        failAttemptCount = lastLoginTime,
                        userDeletionTimeStamp = userDeletionTimeStamp?.let { DateTimeParser.parseMilliSeconds(it.toLong()).formatDateWithMonth() }
                    )
                }
            }
        }
    }
}
