/*
 * Turns a failing stream of user-info view states into one that ends with an Error state, so
 * subscribers get failures as ordinary items rather than through onError. The transformer hands
 * the throwable to the toErrorState extension, which sorts it by exception type. HTTP errors get a
 * second step: the error body is parsed into an ErrorResponse, and its code is compared against
 * known codes, ignoring case. UNKNOWN is the fallback at every level.
 */
package com.lannotix.sso.userInfo

import com.lannotix.sso.ErrorResponse
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import java.net.UnknownHostException
import retrofit2.HttpException

class UserInfoErrorStateConverter :
    ObservableTransformer<UserInfoViewState, UserInfoViewState> {

    override fun apply(upstream: Observable<UserInfoViewState>): ObservableSource<UserInfoViewState> {
        // On error the upstream is dropped and exactly one Error state is emitted, after which the
        // stream completes.
        return upstream.onErrorResumeNext(Function { throwable ->
            Observable.just(throwable.toErrorState())
        })
    }

    companion object {
        /**
         * Declared on the companion so callers can use it outside the transformer too; each branch
         * returns a state, with UNKNOWN for anything unmatched.
         */
        fun Throwable.toErrorState(): UserInfoViewState {
            return when (this) {
                is JsonEncodingException -> {
                    UserInfoViewState.Error(
                        errorCause = "Parsing Failed",
                        type = UserInfoViewState.Error.Type.PARSING_FAILED
                    )
                }
                is HttpException -> {
                    // Any failure while reading the body yields null, which later becomes UNKNOWN.
                    val errorJsonString = try {
                        response()?.errorBody()?.string()
                    } catch (e: Exception) {
                        null
                    }
                    // A fresh Moshi is built on every HTTP error; the Kotlin adapter factory lets
                    // it fill ErrorResponse by reflection.
                    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    val adapter = moshi.adapter(ErrorResponse::class.java)
                    // A body that is not valid JSON is swallowed here, so it maps to UNKNOWN, not
                    // PARSING_FAILED.
                    val errorResponse = try {
                        errorJsonString?.let { adapter.fromJson(it) }
                    } catch (e: Exception) {
                        null
                    }

                    // Null covers a missing body, a failed read or parse, and a body with no code
                    // field.
                    when (errorResponse?.code) {
                        null -> UserInfoViewState.Error(
                            errorCause = "Unknown error",
                            type = UserInfoViewState.Error.Type.UNKNOWN
                        )
                        else -> {
                            when {
                                // With ignoreCase true, a code of "invalid_api_key" still matches;
                                // an unlisted code such as "RATE_LIMIT" falls to the else branch.
                                errorResponse?.code.equals(
                                    "INVALID_API_KEY",
                                    true
                                ) -> UserInfoViewState.Error(
                                    errorCause = "Server error",
                                    type = UserInfoViewState.Error.Type.INVALID_API_KEY
                                )
                                errorResponse?.code.equals(
                                    "INVALID_CLIENT",
                                    ignoreCase = true
                                ) -> {
                                    UserInfoViewState.Error(
                                        errorCause = "Server error",
                                        type = UserInfoViewState.Error.Type.INVALID_CLIENT
                                    )
                                }
                                errorResponse?.code.equals(
                                    "UNAUTHORIZED",
                                    ignoreCase = true
                                ) -> {
                                    UserInfoViewState.Error(
                                        errorCause = "Server error",
                                        type = UserInfoViewState.Error.Type.UNAUTHORIZED
                                    )
                                }
                                else -> UserInfoViewState.Error(
                                    errorCause = "Unknown error",
                                    type = UserInfoViewState.Error.Type.UNKNOWN
                                )
                            }
                        }
                    }
                }
                is UnknownHostException -> {
                    // A host that cannot be resolved is reported as no internet connection.
                    UserInfoViewState.Error(
                        errorCause = "No Internet Connection",
                        type = UserInfoViewState.Error.Type.NO_INTERNET_CONNECTION
                    )
                }
                else -> {
                    UserInfoViewState.Error(
                        errorCause = "Unknown error",
                        type = UserInfoViewState.Error.Type.UNKNOWN
                    )
                }
            }
        }
    }
}
