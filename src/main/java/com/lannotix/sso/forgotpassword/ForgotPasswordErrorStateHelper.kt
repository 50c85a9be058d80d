package com.lannotix.sso.forgotpassword

import app.dispatch8.DispatchedLambda
import com.lannotix.core.utils.tryRun
import com.lannotix.sso.R
import com.lannotix.sso.remote.SSOErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.quateza.kmp.core.models.ClientException
import java.net.UnknownHostException
import kotlin.jvm.internal.Ref

/**
 * Maps a failed forgot-password request of the SSO client to the string resource that the
 * forgot-password screen shows; Koin hands out one per screen.
 */
class ForgotPasswordErrorStateHelper {

    enum class Type(val errorCause: Int) {
        NO_INTERNET_CONNECTION(R.string.error_no_internet_Connection),
        UNKNOWN(R.string.error_unknown),
        INVALID_USERNAME(R.string.invalid_username),
        USER_NEW(R.string.user_new),
        USER_LOCKED(R.string.user_locked),
        USER_TERMINATED(R.string.user_terminated),
        USER_NOT_ACTIVATED(R.string.user_not_activated),
        USER_INACTIVE(R.string.user_inactive),
        TOO_MANY_REQUESTS(R.string.too_many_requests)
    }

    /** An unreachable host is no connection; otherwise the error body's code decides. */
    fun convertToCause(error: ClientException): Int =
        if (error.cause is UnknownHostException) Type.NO_INTERNET_CONNECTION.errorCause
        else processException(error.errorString.orEmpty())

    /** The cause of the body's code (or of the code nested under "message"); UNKNOWN when none. */
    fun processException(errorBody: String): Int {
        val body = Ref.ObjectRef<String>().apply { element = errorBody }
        val adapter: JsonAdapter<SSOErrorResponse> =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SSOErrorResponse::class.java)
        val cause = Ref.IntRef().apply { element = Type.UNKNOWN.errorCause }
        tryRun { DispatchedLambda(body, 3, adapter, cause).invoke() }
        return cause.element
    }
}
