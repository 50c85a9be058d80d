// Stand-in for the Netcore Smartech / Hansel SDK (served by no registry here): only the members that the app calls.
// The SDK state (set up, debug level, logged-in identity) is kept in memory; nothing is sent.
package com.netcore.android

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference

class Smartech private constructor() {
    var initialized = false
        private set
    var debugLevel = 0
        private set
    var identity: String? = null
        private set

    fun initializeSdk(application: Application) {
        initialized = true
    }

    fun setDebugLevel(level: Int) {
        debugLevel = level
    }

    fun login(identity: String?) {
        this.identity = identity
    }

    fun logoutAndClearUserIdentity(clearIdentity: Boolean) {
        if (clearIdentity) identity = null
    }

    companion object {
        private val instance = Smartech()

        @JvmStatic fun getInstance(context: WeakReference<Context>): Smartech = instance
    }
}
