/*
 * Replaces any error in a SolleBexViewState stream with a single Error state, so subscribers get
 * an emission instead of onError. The throwable is checked in this order: JSON encoding failure,
 * then an HTTP error whose body is parsed as ErrorResponse and matched on its code, then an
 * unknown host. Anything else becomes UNKNOWN.
 */
package com.lannotix.sso.solleBex

import com.lannotix.sso.ErrorResponse
import com.lannotix.sso.solleBex.SolleBexViewState.Error
import com.lannotix.sso.solleBex.SolleBexViewState.Error.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException

class SolleBexErrorStateConverter: ObservableTransformer<SolleBexViewState, SolleBexViewState> {

    override fun apply(upstream: Observable<SolleBexViewState>): ObservableSource<SolleBexViewState> {
        // After an error the upstream has ended, so the stream emits this one Error and then
        // completes.
        return upstream.onErrorResumeNext(io.reactivex.functions.Function {
            return@Function Observable.just(mapErrorToViewState(it))
        })
    }

    companion object {
        private fun mapErrorToViewState(throwable: Throwable): SolleBexViewState {

            if (throwable is JsonEncodingException)
                return Error("Parsing Failed", Type.PARSING_FAILED)
            if (throwable is HttpException) {

                val response: Response<*>? = throwable.response()
                // A missing response or error body gives null, which skips parsing and leads to
                // UNKNOWN.
                val string: String? = response?.errorBody()?.string()
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                var adapter: JsonAdapter<ErrorResponse> = moshi.adapter(ErrorResponse::class.java)
                // A body that fails with IOException leaves the code null. Every comparison then
                // fails and the else branch returns UNKNOWN.
                var errorsCode: ErrorResponse? = try { string?.let { adapter.fromJson(it) } } catch (e: IOException) { null }
                when {
                    "INVALID_API_KEY".equals(errorsCode?.code,ignoreCase = true) -> return Error("Server error", Type.INVALID_API_KEY)
                    "INVALID_CLIENT".equals(errorsCode?.code,ignoreCase = true) -> return Error("Server error", Type.INVALID_CLIENT)
                    "UNAUTHORIZED".equals(errorsCode?.code,ignoreCase = true) -> return Error("Server error", Type.UNAUTHORIZED)
                    "TRAVEL_DOCS_DOES_NOT_EXIST".equals(errorsCode?.code,ignoreCase = true)  -> return Error("Server error", Type.TRAVEL_DOCS_DOES_NOT_EXIST)
                    else -> return Error("Unknown error", Type.UNKNOWN)
                }
            }
            // This is checked only after the HTTP case. Other network failures, such as timeouts,
            // end as UNKNOWN.
            if (throwable is UnknownHostException)
                return Error("No Internet Connection", Type.NO_INTERNET_CONNECTION)
            return Error("Unknown error", Type.UNKNOWN)
        }
    }
}
