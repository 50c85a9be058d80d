package com.lannotix.core.mvvm

import androidx.annotation.RestrictTo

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
data class Resource<out T> constructor(val status: Status, val data: T? = null) {

    enum class Status {SUCCESS, ERROR, LOADING}

    companion object {

        /**
         * RestrictTo is only a lint check, so callers outside subclasses still compile.
         */
        @RestrictTo(RestrictTo.Scope.SUBCLASSES)
        fun <T> success(data: T) = Resource(Status.SUCCESS, data)

        @RestrictTo(RestrictTo.Scope.SUBCLASSES)
        fun <T> error(data: T? = null) = Resource(Status.ERROR, data)

        /**
         * A loading Resource never carries data.
         */
        @RestrictTo(RestrictTo.Scope.SUBCLASSES)
        fun <T> loading() = Resource<T>(Status.LOADING)

        /**
         * Typed as Any? so an error can be built without giving a type argument.
         */
        fun errorWithoutData() = Resource<Any?>(Status.ERROR)
    }
}
