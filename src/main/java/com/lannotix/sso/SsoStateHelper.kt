package com.lannotix.sso

import com.lannotix.core.utils.NetWorkDisconnectedException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import io.quateza.kmp.core.models.ClientException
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
}
