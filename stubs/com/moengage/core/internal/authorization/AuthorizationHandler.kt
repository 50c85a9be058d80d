// Stand-in for MoEngage core's authorization handler (the MoEngage SDK is served by no registry here): only its
// log tag, which the app's log helper prefixes.
package com.moengage.core.internal.authorization

class AuthorizationHandler {
    val tag: String = "Core_AuthorizationHandler"
}
