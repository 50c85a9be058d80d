package com.lannotix.sso.client

/**
 * Subclasses must supply the DataVisor token (null when there is none); this type declares nothing else.
 */
abstract class SsoClientManagerHelper {
    abstract fun getDataVisorToken(): String?
}
