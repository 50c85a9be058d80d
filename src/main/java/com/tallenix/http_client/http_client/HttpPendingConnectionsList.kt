/*
 * Tracks one open connection per tag so a request can be disconnected by its tag; every access
 * locks on this instance.
 */
package com.tallenix.http_client.http_client

import java.net.HttpURLConnection

class HttpPendingConnectionsList
internal constructor(private val connectionMap: MutableMap<String, HttpURLConnection>) :
    IHttpPendingConnectionsList {

    override fun addRequestToMap(tag: String, connection: HttpURLConnection) {
        synchronized(this) {
            // A second connection under an existing tag replaces the first, which cancel can then
            // no longer reach.
            connectionMap[tag] = connection
        }
    }

    override fun cancel(tag: String) {
        synchronized(this) {
            connectionMap.remove(tag)?.run {
                disconnect()
            }
        }
    }

    override fun removeRequestFromMap(tag: String) {
        synchronized(this) {
            connectionMap.remove(tag)
        }
    }
}
