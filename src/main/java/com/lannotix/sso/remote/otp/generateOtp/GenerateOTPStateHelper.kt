/*
 * Maps a failure from the OTP generation call to a GenerateOtpResponseStatus wrapping a
 * GenerateOtpErrorModel, so callers get one error shape whatever was thrown. HTTP and client
 * errors first try to parse the server's error body with a lazily built Moshi adapter, and fall
 * back to a generic model carrying the exception message. Network, JSON and other failures get
 * fixed codes and messages.
 */
package com.lannotix.sso.remote.otp.generateOtp

import com.lannotix.sso.otp.data.generateOtp.model.GenerateOtpErrorModel
import com.lannotix.sso.otp.data.generateOtp.model.GenerateOtpResponseStatus
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import io.quateza.kmp.core.models.ClientException
import java.net.UnknownHostException
import retrofit2.HttpException

internal object GenerateOTPStateHelper {

    /**
     * Built on first use and reused by both branches that parse an error body.
     */
    private val errorModelAdapter by lazy {
        Moshi.Builder().build().adapter(GenerateOtpErrorModel::class.java)
    }

    /**
     * The when branches are checked from top to bottom, so a throwable that matches none of them
     * ends up as UNKNOWN_ERROR.
     */
    fun convertToCause(throwable: Throwable): GenerateOtpResponseStatus {
        return when (throwable) {
            is JsonEncodingException -> GenerateOtpResponseStatus(
                GenerateOtpErrorModel(
                    code = "PARSE_ERROR",
                    message = "Something went wrong"
                )
            )

            is HttpException -> {
                // Reading the error body consumes it, so it is read once here. A missing body, one
                // that does not parse, or one holding JSON null, gives null.
                var errorModel = throwable.response()?.errorBody()?.string()?.let {
                    runCatching { errorModelAdapter.fromJson(it) }.getOrNull()
                }
                // Example: a 500 whose body is plain text fails to parse, so the code becomes
                // "Generic Error" and the message is the HttpException's own message.
                if (errorModel == null) {
                    errorModel = GenerateOtpErrorModel(
                        code = "Generic Error",
                        message = throwable.message
                    )
                }
                GenerateOtpResponseStatus(errorModel)
            }

            is ClientException -> {
                // A ClientException wrapping an UnknownHostException is reported as a network
                // error, the same as the bare UnknownHostException below; any other cause goes to
                // body parsing.
                if (throwable.cause is UnknownHostException) {
                    GenerateOtpResponseStatus(
                        GenerateOtpErrorModel(
                            code = "NETWORK_ERROR",
                            message = "No Internet Connection"
                        )
                    )
                } else {
                    // errorString is parsed like an HTTP error body; null, unparsable text or JSON
                    // null leave errorModel null, so the generic model is used.
                    var errorModel = throwable.errorString?.let {
                        runCatching { errorModelAdapter.fromJson(it) }.getOrNull()
                    }
                    if (errorModel == null) {
                        errorModel = GenerateOtpErrorModel(
                            code = "Generic Error",
                            message = throwable.message
                        )
                    }
                    GenerateOtpResponseStatus(errorModel)
                }
            }

            is UnknownHostException -> GenerateOtpResponseStatus(
                GenerateOtpErrorModel(
                    code = "NETWORK_ERROR",
                    message = "No Internet Connection"
                )
            )

            else -> GenerateOtpResponseStatus(
                GenerateOtpErrorModel(
                    code = "UNKNOWN_ERROR",
                    message = "Something went wrong"
                )
            )
        }
    }
}
