/*
 * Lets React Native request a refreshed points value. Each call launches its own coroutine in
 * GlobalScope through launchSafe, calls UserInfoApiRepository.updateBigPoints, and passes the
 * result to the JavaScript callback.
 */
package com.lannotix.rn.modules

import com.lannotix.core.utils.launchSafe
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.GlobalScope
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class NativeBigPoints(val reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext!!) {
    val userInfo: UserInfoApiRepository = KoinJavaComponent.get(UserInfoApiRepository::class.java)

    override fun getName() = "NativeBigPoints"

    @ReactMethod
    fun updateBigPoints(callBack: Callback) {
        GlobalScope.launchSafe {
            val bigPoints = userInfo.updateBigPoints()
            // A React Native callback can be invoked only once, and each updateBigPoints call
            // supplies a fresh callback.
            callBack.invoke(bigPoints)
            Timber.d("[updateBigPoints] $bigPoints")
        }
    }
}
