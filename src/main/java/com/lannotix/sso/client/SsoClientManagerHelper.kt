package com.lannotix.sso.client

/**
 * Subclasses must supply dataVisorToken; this type declares nothing else.
 */
abstract class SsoClientManagerHelper {
    abstract val dataVisorToken: String
}
