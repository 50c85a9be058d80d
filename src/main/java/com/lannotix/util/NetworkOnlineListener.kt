package com.lannotix.util

import android.net.Network
import com.lannotix.core.utils.NetWorkManager

/**
 * Network callback that posts status 1 to [NetWorkManager], only when the status changes.
 */
internal val NetworkOnlineListener: (Network) -> Unit = {
    val value = NetWorkManager.networkStatus.value
    if (value == null || value != 1) {
        // postValue, not setValue, because network callbacks arrive off the main thread.
        NetWorkManager.networkStatus.postValue(1)
    }
}
