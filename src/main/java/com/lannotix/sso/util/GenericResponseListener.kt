/*
 * Callback pair reporting success, or failure with an integer code.
 */
package com.lannotix.sso.util

interface GenericResponseListener {
    fun onSuccess()
    fun onError(code : Int)
}
