package com.lannotix.cnh.client

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Tells the app when it goes to the background or comes back, and when the network comes, goes or
 * changes. Each on* call sets one callback and returns the observer, so the calls chain; observe
 * registers it with the process lifecycle and the system's default network.
 */
class CnhAppEventsObserver private constructor() : DefaultLifecycleObserver {
    private var enterBackground: (() -> Any?)? = null
    private var enterForeground: (() -> Any?)? = null
    private var networkAvailable: ((Network) -> Any?)? = null
    private var networkLost: ((Network) -> Any?)? = null
    private var networkCapabilitiesChanged: ((Network, NetworkCapabilities) -> Any?)? = null

    fun onEnterBackground(callback: () -> Any?) = apply { enterBackground = callback }

    fun onEnterForeground(callback: () -> Any?) = apply { enterForeground = callback }

    fun onNetworkAvailable(callback: (Network) -> Any?) = apply { networkAvailable = callback }

    fun onNetworkLost(callback: (Network) -> Any?) = apply { networkLost = callback }

    fun onNetworkCapabilitiesChanged(callback: (Network, NetworkCapabilities) -> Any?) =
        apply { networkCapabilitiesChanged = callback }

    override fun onStart(owner: LifecycleOwner) {
        enterForeground?.invoke()
    }

    override fun onStop(owner: LifecycleOwner) {
        enterBackground?.invoke()
    }

    /** Starts the callbacks: app visibility on the main thread, network ones as they come. */
    fun observe(application: Application) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networkAvailable?.invoke(network)
            }

            override fun onLost(network: Network) {
                networkLost?.invoke(network)
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                networkCapabilitiesChanged?.invoke(network, capabilities)
            }
        })
    }

    companion object {
        fun onEnterBackground(callback: () -> Any?) = CnhAppEventsObserver().onEnterBackground(callback)

        fun onEnterForeground(callback: () -> Any?) = CnhAppEventsObserver().onEnterForeground(callback)

        fun onNetworkAvailable(callback: (Network) -> Any?) =
            CnhAppEventsObserver().onNetworkAvailable(callback)

        fun onNetworkLost(callback: (Network) -> Any?) = CnhAppEventsObserver().onNetworkLost(callback)

        fun observe(observer: CnhAppEventsObserver, application: Application) =
            observer.observe(application)
    }
}
