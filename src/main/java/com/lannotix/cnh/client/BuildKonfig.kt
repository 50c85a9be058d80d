/*
 * Fixed SDK name and version, returned by getters as constants.
 */
package com.lannotix.cnh.client

object BuildKonfig {
    val SDK_NAME: String
        get() = "cnh-client"
    val SDK_VERSION: String
        get() = "1.0.0"
}
