package com.lannotix.sso

/**
 * Holds the host app's handler for the SSO v3 client's failures (SSOViewModel reports a locked,
 * terminated or failed login through it). While it is null, nothing is reported.
 */
object SSOV3FeatureManager {

    var ssoBridge: SSOBridge? = null

    interface SSOBridge {
        fun handleException(
            isSSOV3: Boolean,
            screenName: String?,
            error: String?,
            functionality: String?,
        )
    }
}
