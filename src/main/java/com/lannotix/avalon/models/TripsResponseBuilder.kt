/*
 * A mutable builder that collects TripsResponse fields one setter at a time and makes the
 * immutable object on build.
 */
package com.lannotix.avalon.models

class TripsResponseBuilder {
    private var _statusCode: Int? = null
    private var _message: String? = null
    private var _data: Trip? = null

    /**
     * Each setter returns this builder through apply, so calls chain, and passing null clears the
     * field.
     */
    fun statusCode(statusCode: Int?) = apply { _statusCode = statusCode }
    fun message(message: String?) = apply { _message = message }
    fun data(data: Trip?) = apply { _data = data }

    /**
     * Any field that was never set stays null in the result.
     */
    fun build(): TripsResponse = TripsResponse(
        statusCode = _statusCode,
        message = _message,
        data = _data,
    )

    companion object {
        @JvmStatic
        fun builder(): TripsResponseBuilder = TripsResponseBuilder()
    }
}
