package com.lannotix.sso

import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpErrorModel
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpResponseStatus
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import java.net.UnknownHostException

/**
 * Turns a failed SSO call into the message that the profile, travel document, companion and sign-up
 * screens show: no connection, an unreadable answer, or the generic error.
 */
object SsoStateHelper {

    enum class Cause(val errorCause: Int) {
        NO_INTERNET_CONNECTION(R.string.error_no_internet_Connection),
        PARSING_FAILED(R.string.error_parsing_failed),
        UNKNOWN(R.string.error_unknown)
    }

    fun convertToCause(throwable: Throwable): Cause = when {
        throwable is UnknownHostException || throwable is NetWorkDisconnectedException ||
            (throwable is ClientException && throwable.cause is UnknownHostException) -> Cause.NO_INTERNET_CONNECTION
        throwable is JsonEncodingException || throwable is JsonDataException -> Cause.PARSING_FAILED
        else -> Cause.UNKNOWN
    }

    /**
     * A failed OTP verification as a status: the server's error body when it parses, else a
     * "Generic Error" model with the exception's message.
     */
    fun mapToVerifyOtpError(throwable: Throwable): VerifyOtpResponseStatus {
        val errorModel = throwable.asClientException().errorString?.let {
            runCatching { Moshi.Builder().build().adapter(VerifyOtpErrorModel::class.java).fromJson(it) }.getOrNull()
        } ?: VerifyOtpErrorModel("Generic Error", throwable.message, null)
        return VerifyOtpResponseStatus(errorModel)
    }
}
