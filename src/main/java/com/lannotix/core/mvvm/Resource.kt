package com.lannotix.core.mvvm

import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.lifecycle.MutableLiveData

/**
 * Resource from interaction with your repositories
 *
 * Use [Resource.error], [Resource.loading] or [Resource.success] to instantiate a Resource.
 *
 * Each status has optional data this makes capturing Java exceptions and keeping them associated with the view easier.
 * e.g. a web service call fails with an Exception this gets wrapped in a Resource to be transmitted to the Fragment via
 * a LiveData. The Fragment can deal with all states of the call using the status and can inspect the data to finally decide
 * on how the view should be represented.
 *
 */
data class Resource<out T> constructor(
    val status: Status,
    val data: T? = null,
    val message: String? = null,
    val messageAction: String? = null,
    val state: Any? = null,
) {

    /** NETWORK_NOT_CONNECTED: the call was not made because the device is offline. */
    enum class Status {SUCCESS, ERROR, LOADING, NETWORK_NOT_CONNECTED, UNAUTHORIZED, AUTHENTICATION_ERROR, EMPTY, INITIAL, ERROR_FRESH, EXCEPTION}

    /** Set once a screen has acted on this resource, so a repeated delivery of it is skipped. */
    var isHandled: Boolean = false

    fun isNotHandled(): Boolean = !isHandled

    val isSuccess: Boolean get() = status == Status.SUCCESS

    val isError: Boolean get() = status == Status.ERROR

    /** The list position a screen scrolls to once for this resource; set back to -1 after use. */
    var pos: Int? = null

    /** Calls the handler of this status; an error hands on its state (the response code) and its message. */
    fun handleResult(onLoading: () -> Unit, onSuccess: (T?) -> Unit, onError: (Any?, String?) -> Unit) {
        when (status) {
            Status.LOADING -> onLoading()
            Status.SUCCESS -> onSuccess(data)
            Status.ERROR -> onError(state, message)
            else -> {}
        }
    }

    companion object {

        /**
         * RestrictTo is only a lint check, so callers outside subclasses still compile.
         */
        @RestrictTo(RestrictTo.Scope.SUBCLASSES)
        fun <T> success(data: T, message: String? = null) = Resource(Status.SUCCESS, data, message)

        @RestrictTo(RestrictTo.Scope.SUBCLASSES)
        fun <T> error(data: T? = null, message: String? = null) = Resource(Status.ERROR, data, message)

        /**
         * A loading Resource never carries data.
         */
        @RestrictTo(RestrictTo.Scope.SUBCLASSES)
        fun <T> loading() = Resource<T>(Status.LOADING)

        /**
         * Typed as Any? so an error can be built without giving a type argument.
         */
        fun errorWithoutData() = Resource<Any?>(Status.ERROR)

        fun <T> networkError(data: T? = null) = Resource(Status.NETWORK_NOT_CONNECTED, data)
    }
}

typealias Status = Resource.Status

/*
 * The next state of a screen's resource: each keeps the data it had unless given new data.
 */
fun <T> Resource<T>?.toSuccess(data: T? = this?.data, message: String? = null): Resource<T> =
    Resource(Status.SUCCESS, data, message)

fun <T> Resource<T>?.toError(data: T? = this?.data, message: String? = null, messageAction: String? = null, state: Any? = null): Resource<T> =
    Resource(Status.ERROR, data, message, messageAction, state)

fun <T> Resource<T>?.toLoading(): Resource<T> = Resource(Status.LOADING, this?.data)

fun <T> Resource<T>?.toNetworkError(): Resource<T> = Resource(Status.NETWORK_NOT_CONNECTED, this?.data)

/** Sets the value at once on the main thread, else posts it there. */
fun <T> MutableLiveData<T>.setLiveDataValue(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}

fun <T> MutableLiveData<Resource<T>>.toSuccess(data: T? = value?.data, message: String? = null) =
    setLiveDataValue(value.toSuccess(data, message))

fun <T> MutableLiveData<Resource<T>>.toError(data: T? = value?.data, message: String? = null, messageAction: String? = null, state: Any? = null) =
    setLiveDataValue(value.toError(data, message, messageAction, state))

fun <T> MutableLiveData<Resource<T>>.toLoading() = setLiveDataValue(value.toLoading())

fun <T> MutableLiveData<Resource<T>>.toNetworkError() = setLiveDataValue(value.toNetworkError())

/** New data with the status unchanged (success when there was none). */
@JvmOverloads
fun <T> Resource<T>?.updateData(data: T?, message: String? = null): Resource<T> =
    Resource(this?.status ?: Status.SUCCESS, data, message ?: this?.message)

fun <T> MutableLiveData<Resource<T>>.updateData(data: T?, message: String? = null) =
    setLiveDataValue(value.updateData(data, message))

/* The same steps for a screen whose resource starts unset and goes back to unset on reset. */
fun <T> MutableLiveData<Resource<T>>.toSuccessNullable(data: T?) = toSuccess(data)

fun <T> MutableLiveData<Resource<T>>.toErrorNullable(data: T? = value?.data, message: String? = null) = toError(data, message)

fun <T> MutableLiveData<Resource<T>>.toLoadingNullable() = toLoading()

fun <T> MutableLiveData<Resource<T>>.toNetworkErrorNullable() = toNetworkError()

@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<Resource<T>>.toReset() = (this as MutableLiveData<Resource<T>?>).setLiveDataValue(null)

/** Marks the resource handled (or not), in the call form the screens use: resource.setHandled(true). */
fun Resource<*>.setHandled(handled: Boolean) {
    isHandled = handled
}
