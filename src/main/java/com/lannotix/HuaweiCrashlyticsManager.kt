/*
 * Wraps the AGConnect crash reporter in a singleton; setUpHuaweiCrashSdk must run first, because
 * until crashReporter is set the other calls are skipped through safe calls.
 */
package com.lannotix

import com.huawei.agconnect.crash.AGConnectCrash

object HuaweiCrashlyticsManager {

    var crashReporter :AGConnectCrash? = null

    fun setUpHuaweiCrashSdk(){
        crashReporter = AGConnectCrash.getInstance()
        crashReporter?.enableCrashCollection(true)
    }

    fun logHuaweiCrashException(log:String){
        crashReporter?.log(log)
    }

    fun recordHuaweiCrashException(t:Throwable?){
        crashReporter?.recordException(t)
    }

    fun sendHuaweiCrashCustomKey(key:String?, value:String?){
        // A null key becomes "not-set" and a null value becomes an empty string.
        crashReporter?.setCustomKey(key?:"not-set", value?:"")
    }
}
