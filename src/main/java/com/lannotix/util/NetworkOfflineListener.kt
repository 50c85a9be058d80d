package com.lannotix.util

import android.net.Network
import com.lannotix.core.utils.NetWorkManager

/**
 * Network callback that posts status 0 to [NetWorkManager], only when the status changes.
 */
internal val NetworkOfflineListener: (Network) -> Unit = {
    val value = NetWorkManager.networkStatus.value
    if (value == null || value != 0) {
        // postValue, not setValue, because network callbacks arrive off the main thread.
        NetWorkManager.networkStatus.postValue(0)
    }
}
