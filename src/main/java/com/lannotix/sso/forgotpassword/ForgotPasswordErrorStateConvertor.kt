package com.lannotix.sso.forgotpassword

import com.lannotix.sso.ErrorResponse
import com.lannotix.sso.R
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException
import org.json.JSONObject
import java.net.UnknownHostException

object ForgotPasswordErrorStateConvertor {

    /**
     * Each value holds a string resource id; parseErrorCause never returns NO_INTERNET_CONNECTION
     * or PARSING_FAILED.
     */
    enum class Type(val errorCause: Int) {
        NO_INTERNET_CONNECTION(R.string.error_no_internet_Connection),
        PARSING_FAILED(R.string.error_parsing_failed),
        UNKNOWN(R.string.error_unknown),
        INVALID_USERNAME(R.string.invalid_username),
        USER_NEW(R.string.user_new),
        USER_LOCKED(R.string.user_locked),
        USER_TERMINATED(R.string.user_terminated),
        USER_NOT_ACTIVATED(R.string.user_not_activated),
        USER_INACTIVE(R.string.user_inactive)
    }

    /**
     * Parse the response body to get the error message resource of its {@link Type}
     * */
    @JvmStatic
    fun parseErrorCause(json: String): Int {

        //Parse json response to get error code
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(ErrorResponse::class.java)

        // A body that is not a JSON object throws JSONException here, which is not caught below.
        val jsonObj = JSONObject(json)
        //the error may be nested as an object under "message"
        val msg = if (jsonObj.has("message")) jsonObj.optJSONObject("message") else null
        // When "message" is a string or absent, the whole body is parsed instead, e.g.
        // {"message":{"code":"USER_LOCKED","message":"x"}} parses the inner object.
        val message: String = if (msg != null) msg.toString() else json
        try {
            val code = (jsonAdapter.fromJson(message) as ErrorResponse?)?.code
            // A null parse result or null code gives UNKNOWN.
            return if (code != null) {
                when {
                    // Codes match ignoring case, so "user_locked" also maps to USER_LOCKED.
                    code.equals("INVALID_USERNAME", ignoreCase = true) -> {
                        Type.INVALID_USERNAME.errorCause
                    }

                    code.equals("USER_NEW", ignoreCase = true) -> {
                        Type.USER_NEW.errorCause
                    }

                    code.equals("USER_LOCKED", ignoreCase = true) -> {
                        Type.USER_LOCKED.errorCause
                    }

                    code.equals("USER_TERMINATED", ignoreCase = true) -> {
                        Type.USER_TERMINATED.errorCause
                    }

                    code.equals("USER_NOT_ACTIVATED", ignoreCase = true) -> {
                        Type.USER_NOT_ACTIVATED.errorCause
                    }

                    code.equals("USER_INACTIVE", ignoreCase = true) -> {
                        Type.USER_INACTIVE.errorCause
                    }

                    else -> Type.UNKNOWN.errorCause
                }
            } else Type.UNKNOWN.errorCause
        } catch (e: JsonDataException) {
            // A missing message or a mistyped field ends here as UNKNOWN.
            return Type.UNKNOWN.errorCause
        }
    }

    /** The message resource for a call that failed without a response. */
    fun convertToCause(throwable: Throwable): Int = when (throwable) {
        is UnknownHostException -> Type.NO_INTERNET_CONNECTION.errorCause
        is JsonEncodingException -> Type.PARSING_FAILED.errorCause
        else -> Type.UNKNOWN.errorCause
    }

    /** [parseErrorCause] of an error body; a body that is not JSON gives UNKNOWN. */
    fun processException(json: String): Int = try {
        parseErrorCause(json)
    } catch (e: JSONException) {
        Type.UNKNOWN.errorCause
    }

    /** The server's error code and message, or null when the body holds none. */
    fun parseException(json: String): ErrorResponse? = try {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ErrorResponse::class.java).fromJson(json)
    } catch (e: Exception) {
        null
    }
}
