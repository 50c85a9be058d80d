/*
 * Callback for an operation's success, or its failure by integer code or by string code and
 * message.
 */
package com.lannotix.sso.util

interface GenericResponseListenerWithError {
    fun onSuccess()
    fun onError(error: Int)
    fun onError(errorCode: String, message: String)
}
