package com.lannotix.core.utils

import androidx.lifecycle.MutableLiveData

/**
 * The app's network state: the network callbacks post 1 when a network is online and 0 when it is
 * lost; null until the first callback.
 */
object NetWorkManager {

    val networkStatus = MutableLiveData<Int>()

    fun isConnected(): Boolean = networkStatus.value == 1

    fun isDisconnected(): Boolean = networkStatus.value == 0

    fun isDisconnectedOrNotSet(): Boolean = networkStatus.value != 1
}
