/*
 * Mutable builder that collects an optional request URL and message through chainable setters,
 * then build() creates an AvalonErrorBody from them.
 */
package com.lannotix.avalon.models

class AvalonErrorBodyBuilder {

/**
 * Fields never set stay null.
 */
fun build(): AvalonErrorBody =
AvalonErrorBody(_requestUrl, _message)
private var _message: String? = null
fun message(message: String?) = apply {
this._message = message }
private var _requestUrl: String? = null
fun requestUrl(requestUrl: String?) = apply {
this._requestUrl = requestUrl }

companion object {
    @JvmStatic
    fun builder(): AvalonErrorBodyBuilder = AvalonErrorBodyBuilder()
        }
    }
