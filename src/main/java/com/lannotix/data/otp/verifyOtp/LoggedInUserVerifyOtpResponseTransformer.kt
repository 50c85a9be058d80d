/*
 * Turns a failed Single of LoggedInUserVerifyOtpResponseStatus into a successful one that carries
 * a VerifyOtpErrorModel, so subscribers receive a status value instead of an error. apply installs
 * onErrorResumeNext, which hands the throwable and this instance to the companion's
 * mapErrorToStatus. Passing the instance lets the companion reach the lazily built Moshi adapter.
 * An HTTP error body is parsed into the model, and every other case gets a generic model that
 * holds the throwable's message.
 */
package com.lannotix.data.otp.verifyOtp

import com.lannotix.data.otp.verifyOtp.model.LoggedInUserVerifyOtpResponseStatus
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpErrorModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import retrofit2.HttpException

class LoggedInUserVerifyOtpResponseTransformer :
    SingleTransformer<LoggedInUserVerifyOtpResponseStatus, LoggedInUserVerifyOtpResponseStatus> {

    companion object {

        // Parses the HTTP error body when present, otherwise falls back to a generic error model
        private fun mapErrorToStatus(
            transformer: LoggedInUserVerifyOtpResponseTransformer,
            throwable: Throwable
        ): LoggedInUserVerifyOtpResponseStatus {
            return when (throwable) {
                is HttpException -> {
                    // A missing body, a body that cannot be parsed, or a body that parses to
                    // JSON null falls back to the generic model.
                    val errorModel = throwable.response()?.errorBody()?.string() ?.let { errorString ->
                        try {
                            // Catching Exception swallows anything fromJson throws.
                            // errorBody().string() runs before the try, so a failure while reading
                            // the body is not caught here.
                            transformer.errorModelAdapter.fromJson(errorString)
                        } catch (e: Exception) {
                            null
                        }
                    } ?: VerifyOtpErrorModel(
                        "Generic Error",
                        throwable.message ,
                        null
                    )
                    LoggedInUserVerifyOtpResponseStatus(errorModel)
                }
                else -> {
                    // A non-HTTP throwable has no response body, so only its message is kept, and
                    // a null message stays null.
                    LoggedInUserVerifyOtpResponseStatus(
                        VerifyOtpErrorModel(
                            "Generic Error",
                            throwable.message ,
                            null
                        )
                    )

                }
            }
        }

    }

    /**
     * Built on first use and then reused by this instance. KotlinJsonAdapterFactory lets Moshi
     * construct the Kotlin model by reflection.
     */
    val errorModelAdapter: JsonAdapter<VerifyOtpErrorModel> by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(VerifyOtpErrorModel::class.java)
    }

    override fun apply(upstream: Single<LoggedInUserVerifyOtpResponseStatus>): SingleSource<LoggedInUserVerifyOtpResponseStatus> {
        // Success values pass through unchanged. Only an error is replaced, by a Single that emits
        // the mapped status.
        return upstream.onErrorResumeNext {error: Throwable ->
            Single.just(mapErrorToStatus(this, error))
        }
    }


}
