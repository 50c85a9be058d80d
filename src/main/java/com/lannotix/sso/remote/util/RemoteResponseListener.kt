package com.lannotix.sso.remote.util

/**
 * Response listener for server callbacks, success and failure.
 */
interface RemoteResponseListener {

    fun onSuccess()
    /**
     * onError passes only a message string, never a code or exception.
     */
    fun onError(errorMsg : String)
}
