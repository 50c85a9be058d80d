/*
 * Callback for a remote operation: it receives an error message or a completion signal.
 */
package com.lannotix.remote.sso.util

interface RemoteResponseListener {
    fun onError(error: String)
    fun onComplete()
}
