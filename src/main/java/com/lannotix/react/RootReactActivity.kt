/*
 * Hosts a React Native screen in an activity: onCreate gathers login state, locale, currency and
 * token from shared preferences plus widget and prefill data from the launching intent, and passes
 * them as launch props to the "ReactApp" component. Pause, resume, destroy and back presses are
 * forwarded to the shared ReactInstanceManager. A local broadcast receiver, registered in onCreate
 * and removed in onDestroy, closes the screen on finish or session broadcasts, while a reload
 * broadcast spares it from the next session broadcast.
 */
package com.lannotix.react

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannotix.holder.ConstantHolder
import com.lannotix.util.ConstantHelper
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView

class RootReactActivity: AppCompatActivity(), DefaultHardwareBackBtnHandler {
    private var reactRootView: ReactRootView? = null
    private var reactInstanceManager: ReactInstanceManager? = null
    /**
     * Set by a reload broadcast; the next session broadcast clears it instead of finishing the
     * activity.
     */
    private var reloadPending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reactRootView = RNGestureHandlerEnabledRootView(this)
        reactInstanceManager = RnHelper.reactInstanceManager
        val args = Bundle()
        val preference = getSharedPreferences(
            "AIRASIAAPP",
            Context.MODE_PRIVATE
        )
        val currencyFromPref = preference.getString("currencyPrefer", "MYR")
        val buildType = 2
        args.putInt("build_type", buildType)

        // Every occurrence of "Bearer " is removed so React receives the bare token; a missing key
        // yields an empty string.
        var token =
            preference.getString("jwt_token", "")!!.replace(
                "Bearer ",
                ""
            )
        val language = ConstantHelper.getLanguage()
        args.putString("locale", language.toLowerCase())
        args.putString("currency", currencyFromPref)
        // Login state is passed as 1 or 0 rather than as a boolean.
        args.putInt(
            "is_login",
            if (preference.getBoolean("IS_LOGIN_V2", false)) 1 else 0
        )
        args.putString("token", token)

        args.putString(
            "widget",
            this.intent.extras?.getString("widget", "") ?: ""
        )
        // Without a prefill extra an all-null model is used, so the "preFill" prop is always a
        // JSON string.
        val preFill = intent.getParcelableExtra<SearchWidgetModel>("preFill") ?: SearchWidgetModel()
        args.putString("preFill", GsonInstrumentation.toJson(Gson(), preFill))


        reactRootView!!.startReactApplication(
            reactInstanceManager,
            "ReactApp",
            args
        )
        setContentView(reactRootView)

        val filter = IntentFilter()
        filter.addAction(ConstantHolder.ACTION_SESSION)
        filter.addAction(ConstantHolder.ACTION_RELOAD)
        filter.addAction(ConstantHolder.ACTION_FINISH)
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)

    }

    /**
     * React Native calls this when JS does not handle a back press, falling back to the normal
     * activity behavior.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        reactInstanceManager?.onHostPause(this)
    }

    override fun onResume() {
        super.onResume()
        reactInstanceManager?.onHostResume(this, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        reactInstanceManager?.onHostDestroy(this)
        reactRootView?.ι()

    }

    /**
     * The JS side gets the back press first; the activity handles it directly only when there is
     * no manager.
     */
    override fun onBackPressed() {
        if (reactInstanceManager != null) {
            reactInstanceManager?.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
                if (ConstantHolder.ACTION_RELOAD == intent?.action) {
                    reloadPending = true
                } else if (ConstantHolder.ACTION_FINISH == intent?.action) {
                    // Posting defers finish until the current message has been handled.
                    Handler().post { finish() }
            } else {
                // Any other registered action is a session broadcast. It finishes the activity
                // unless a reload was announced, and each reload flag is consumed by exactly one
                // session broadcast.
                if(reloadPending){
                    reloadPending = false
                }else{
                    Handler().post { finish() }
                }
            }

        }
    }

    companion object
}
