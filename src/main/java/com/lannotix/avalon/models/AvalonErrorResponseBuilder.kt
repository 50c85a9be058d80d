/*
 * Chainable builder that stores an optional AvalonErrorBody and wraps it in an AvalonErrorResponse
 * on build(); if no error is set, it stays null.
 */
package com.lannotix.avalon.models

class AvalonErrorResponseBuilder {

    fun build(): AvalonErrorResponse =
        AvalonErrorResponse(_error)

    private var _error: AvalonErrorBody? = null
    fun error(error: AvalonErrorBody?) = apply {
        this._error = error
    }

    companion object {
        @JvmStatic
        fun builder(): AvalonErrorResponseBuilder = AvalonErrorResponseBuilder()
    }
}
