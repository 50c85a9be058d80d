package com.lannotix.core.utils

import com.lannotix.core.CoreManager

/**
 * SERVER_TYPE 1 or 2 selects the first host; any other value falls to staging.
 */
fun getURL_GUEST_HOST(): String = when (CoreManager.SERVER_TYPE) {
    1, 2 -> "www.travel.example"
    else -> "www.staging.travel.example"
}
