/*
 * Turns any throwable from an OTP generation call into a GenerateOtpResponseStatus carrying an
 * error code and message. HTTP and client errors whose body parses as GenerateOtpErrorModel keep
 * that model; missing or unparseable bodies fall back to a generic model with the exception's
 * message. Unknown-host failures, bare or wrapped in ClientException, become a network error, JSON
 * encoding failures a parse error, and anything else an unknown error.
 */
package com.lannotix.sso.remote.otp.generateOtp

import com.lannotix.sso.otp.data.generateOtp.model.GenerateOtpErrorModel
import com.lannotix.sso.otp.data.generateOtp.model.GenerateOtpResponseStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi

import io.quateza.kmp.core.models.ClientException

import retrofit2.HttpException

object GenerateOTPErrorMapper {

    /**
     * Built once, on first use, from a Moshi instance with no custom adapters added.
     */
    private val errorModelAdapter: JsonAdapter<GenerateOtpErrorModel> by lazy {
        Moshi.Builder().build().adapter(GenerateOtpErrorModel::class.java)
    }

    fun convertToCause(throwable: Throwable): GenerateOtpResponseStatus = run {

        when (throwable) {
            is HttpException -> {
                GenerateOtpResponseStatus(
                    throwable.response()?.errorBody()?.string()?.let {
                        runCatching { errorModelAdapter.fromJson(it) }.getOrNull()
                    } ?: GenerateOtpErrorModel(code = "Generic Error", message = throwable.message)
                )
            }

            is JsonEncodingException -> {
                GenerateOtpResponseStatus(
                    GenerateOtpErrorModel(
                        code = "PARSE_ERROR",
                        message = "Something went wrong",
                    )
                )
            }

            is ClientException -> {
                // Only the direct cause is checked; an unknown-host error nested deeper falls to
                // the errorString branch.
                if (throwable.cause is java.net.UnknownHostException) {
                    GenerateOtpResponseStatus(
                        GenerateOtpErrorModel(
                            code = "NETWORK_ERROR",
                            message = "No Internet Connection",
                        )
                    )
                } else {
                    throwable.errorString?.let {
                        GenerateOtpResponseStatus(
                            runCatching { errorModelAdapter.fromJson(it) }.getOrNull()
                                ?: GenerateOtpErrorModel(code = "Generic Error", message = throwable.message)
                        )
                    } ?: GenerateOtpResponseStatus(
                        GenerateOtpErrorModel(code = "Generic Error", message = throwable.message)
                    )
                }
            }

            else -> {
                if (throwable is java.net.UnknownHostException) {
                    GenerateOtpResponseStatus(
                        GenerateOtpErrorModel(
                            code = "NETWORK_ERROR",
                            message = "No Internet Connection",
                        )
                    )
                } else {
                    GenerateOtpResponseStatus(
                        GenerateOtpErrorModel(
                            code = "UNKNOWN_ERROR",
                            message = "Something went wrong"
                        )
                    )
                }
            }
        }
    }
}
