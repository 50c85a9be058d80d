package com.lannotix.sso.logout

import com.lannotix.sso.ErrorResponse
import com.lannotix.sso.R
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException
import org.json.JSONObject
import java.net.UnknownHostException

object LogoutErrorStateConverter {

    enum class Type(val errorCause: Int) {
        NO_INTERNET_CONNECTION(R.string.error_no_internet_Connection),
        PARSING_FAILED(R.string.error_parsing_failed),
        UNKNOWN(R.string.error_unknown),
        /**
         * These three share the generic unknown message, so their resource ids cannot tell them
         * apart.
         */
        INVALID_API_KEY(R.string.error_unknown),
        INVALID_CLIENT(R.string.error_unknown),
        UNAUTHORIZED(R.string.error_unknown)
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
        // If "message" is a string or absent, the whole body is parsed as the error.
        val message: String = if (msg != null) msg.toString() else json
        try {
            val code = (jsonAdapter.fromJson(message) as ErrorResponse?)?.code
            return if (code != null) {
                when {
                    // Codes match ignoring case.
                    code.equals("INVALID_API_KEY", ignoreCase = true) -> {
                        Type.INVALID_API_KEY.errorCause
                    }

                    code.equals("INVALID_CLIENT", ignoreCase = true) -> {
                        Type.INVALID_CLIENT.errorCause
                    }

                    code.equals("UNAUTHORIZED", ignoreCase = true) -> {
                        Type.UNAUTHORIZED.errorCause
                    }
                    else -> Type.UNKNOWN.errorCause
                }
            } else Type.UNKNOWN.errorCause
        } catch (e: JsonDataException) {
            // A missing message or a mistyped field gives UNKNOWN.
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
