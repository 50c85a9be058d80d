package com.lannotix.avalon.client

object BuildKonfig {
    /** Version name of the SDK. */
    val SDK_VERSION: String = "1.6.0-beta.20"
    /**
     * Fixed SDK name that goes with SDK_VERSION.
     */
    val SDK_NAME: String = "avalon-client"
}
