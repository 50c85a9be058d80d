/*
 * Holds the debug flag, base url and server type that service creation reads, and its Builder
 * carries the same fields with the same defaults.
 */
package com.lannotix.remote

class RemoteConfig private constructor(
    val isDebug: Boolean = false,
    val baseUrl: String,
    val serverType: Int = 2
) {

    class Builder {
        var serverType: Int = 2

        lateinit var baseUrl: String
        var isDebug: Boolean = false
    }


}
