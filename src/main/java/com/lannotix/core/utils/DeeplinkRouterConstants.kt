/*
 * Picks the guest host from the server type, recomputed on every read.
 */
package com.lannotix.core.utils

import com.lannotix.core.CoreManager

val URL_GUEST_HOST: String get() = when (CoreManager.SERVER_TYPE) {
    1, 2 -> "www.travel.example"
    else -> "www.staging.travel.example"
}
