package com.brirazo.libs

import android.content.Context
import android.net.ConnectivityManager

/** The wallet SDK's watcher of the device's network connection; its screens' base fragment makes one per view. */
class NetworkConnectivityObserver(context: Context) {
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
}
