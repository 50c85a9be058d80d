/*
 * Turns failures of an OTP request Single into a successful GenerateOtpResponseStatus carrying an
 * error model, so subscribers get them in onSuccess rather than onError. apply installs
 * onErrorResumeNext, which routes the throwable to toResponseStatus, mapping JSON encoding, HTTP,
 * unknown-host and other errors to fixed codes. For HTTP errors it decodes the response's error
 * body with a lazily built Moshi adapter, falling back to a generic model carrying the exception
 * message.
 */
package com.lannotix.data.otp.generateOtp

import com.lannotix.data.otp.generateOtp.model.GenerateOtpErrorModel
import com.lannotix.data.otp.generateOtp.model.GenerateOtpResponseStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

import java.io.IOException
import java.net.UnknownHostException

import retrofit2.HttpException

class GenerateOtpResponseTransformer :
        SingleTransformer<GenerateOtpResponseStatus, GenerateOtpResponseStatus> {
    override fun apply(upstream: Single<GenerateOtpResponseStatus>): SingleSource<GenerateOtpResponseStatus> =
            upstream.onErrorResumeNext { e: Throwable ->
                Single.just(e.toResponseStatus())
            }

    /**
     * Built on the first HTTP error and reused; KotlinJsonAdapterFactory lets Moshi fill the
     * Kotlin model by reflection.
     */
    private val errorModelAdapter: JsonAdapter<GenerateOtpErrorModel> by lazy {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        moshi.adapter(GenerateOtpErrorModel::class.java)
    }

    @Throws(IOException::class)
    private fun Throwable.toResponseStatus(): GenerateOtpResponseStatus {
        return when (this) {
            is com.squareup.moshi.JsonEncodingException -> {
                // Malformed JSON that reaches here as an exception maps to PARSE_ERROR.
                GenerateOtpResponseStatus(
                        GenerateOtpErrorModel(
                                message = "Something went wrong",
                                code = "PARSE_ERROR",
                        ))
            }
            is HttpException -> {
                // A missing response or error body skips decoding and falls to the generic model
                // below with the exception's message.
                this.response()?.errorBody()?.string()?.let {
                    // Malformed JSON (IOException), wrong field types (JsonDataException) or a
                    // JSON null literal all end in the generic model.
                    val error = try {
                        this@GenerateOtpResponseTransformer.errorModelAdapter.fromJson(
                                it
                        )
                    } catch (parseError: IOException) {
                        null
                    } catch (parseError: com.squareup.moshi.JsonDataException) {
                        null
                    } ?: GenerateOtpErrorModel(
                            code = "Generic Error",
                            message = this.message
                    )
                    GenerateOtpResponseStatus(errorModel = error)
                } ?: GenerateOtpResponseStatus(
                        GenerateOtpErrorModel(
                                code = "Generic Error",
                                message = this.message
                        ))
            }
            is UnknownHostException -> {
                // An unresolvable host is reported as NETWORK_ERROR.
                GenerateOtpResponseStatus(GenerateOtpErrorModel(
                        message = "No Internet Connection",
                        code = "NETWORK_ERROR"
                ))
            }
            else -> {
                GenerateOtpResponseStatus(GenerateOtpErrorModel(
                        message = "Something went wrong",
                        code = "UNKNOWN_ERROR"
                ))
            }
        }
    }

    companion object
}
