/*
 * Serializable passenger check-in record with mutable status, identifier and blocked-SSR flag.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
class CheckinPassenger {
    var checkinStatus: String? = null
    var id: String? = null
    var hasBlockedSSR: Boolean? = false
}
