/*
 * Wraps the Sendbird Calls SDK for the app. It initialises the SDK with the app id and
 * authenticates the stored user, registering the push token only after that succeeds. It routes
 * push payloads to the SDK, and on logout it unregisters push tokens and then deauthenticates.
 * addListener installs one global ring handler, which hands each incoming call to CallService,
 * starts a repeating vibration, and attaches a per-call listener that stops the vibration and the
 * service. The device vibrator is resolved once at construction and shared by the ringing path and
 * cancelVibration.
 */
package com.lannotix.sendbird_call.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import compat.VibrationEffects
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.sendbird_call.CallService
import com.lannotix.sendbird_call.R
import com.sendbird.calls.AuthenticateParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.DirectCallListener
import com.sendbird.calls.handler.SendBirdCallListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SendBirdCallHelper(private val application: Application) : KoinComponent {
    /**
     * Injected lazily through Koin; it supplies the stored user id and push token.
     */
    private val preferenceHelper: IPreferenceHelper by inject()

    /**
     * From API 31 the vibrator comes from VibratorManager, and older versions fall back to the
     * deprecated VIBRATOR_SERVICE, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private val vibrator: Vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = application.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    /**
     * Exposes the same instance, so cancelVibration also stops vibration started through vib.
     */
    val vib: Vibrator
        get() {
            return vibrator
        }

    /**
     * Passes on the SDK's Boolean through tryRun, telling the caller whether the payload was
     * handled as a call message.
     */
    fun handleFirebaseMessageData(data: Map<String, String>): Boolean {
        return tryRun {
            SendBirdCall.handleFirebaseMessageData(data)
        }
    }

    fun init() {
        tryRun {
            SendBirdCall.init(application, ConstantHolder.getSendBirdAppId())
        }
    }

    fun cancelVibration() {
        vibrator.cancel()
    }

    fun authenticateUserForSendBirdCall() {
        tryRun {
            // With no stored userLoyalty there are no params, so authentication is skipped without
            // logging anything.
            val params: AuthenticateParams? = preferenceHelper.userLoyalty?.let { AuthenticateParams(it) }
            if (params != null) {
                SendBirdCall.authenticate(params) { user, e ->
                    if (e == null) {
                        // The push token is registered only on successful authentication, and a
                        // failed authentication is silently ignored.
                        registerPushSendBirdCall(preferenceHelper.getC2dmId())
                        Timber.d("SendBirdCall :: User Authenticated successfully")
                        Timber.d("SendBirdCall :: userID :: ${user?.userId}")
                        Timber.d("SendBirdCall :: userIDStatus:: ${user?.isActive.toString()}")
                        Timber.d("SendBirdCall :: user :: $user")
                    }
                }
            }
        }
    }

    fun addListener() {
        tryRun {
            // Clearing all listeners first stops repeated addListener calls from stacking
            // duplicate ring handlers.
            SendBirdCall.removeAllListeners()
            val uniqueId = "com.lannotix.mobile.senbirdcalls"
            SendBirdCall.addListener(uniqueId, object : SendBirdCallListener() {
                @SuppressLint("NewApi")
                override fun onRinging(call: DirectCall) {
                    Timber.d("Sendbird :: SomeOne is Calling")
                    CallService.onRinging(application, call)
                    call.setListener(object : DirectCallListener() {
                        override fun onConnected(call: DirectCall) {
                            Timber.d("SendBirdCall :: Listener On Connected Called")
                            cancelVibration()
                        }

                        override fun onEnded(call: DirectCall) {
                            Timber.d("SendBirdCall :: Listener On Ended Called")
                            // Checking ongoingCallCount keeps the vibration and service alive
                            // while another call is still active, so ending one call of two leaves
                            // both running.
                            if (SendBirdCall.ongoingCallCount == 0) {
                                cancelVibration()
                                CallService.stopService(application)
                            }
                        }
                    })
                    // The pattern is a 0 ms delay, a 100 ms buzz and a 1000 ms pause. Before O,
                    // repeat index 0 loops it from the start until cancelVibration runs.
                    val pattern = longArrayOf(0, 100, 1000)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vib.vibrate(VibrationEffects.createWaveform(pattern))
                    } else {
                        vib.vibrate(pattern, 0)
                    }
                }
            })

            // Makes the dialing sound play even in silent or vibrate mode, and maps each call
            // state to a raw sound resource.
            SendBirdCall.Options.setDirectCallDialingSoundOnWhenSilentOrVibrateMode(true)
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.DIALING, R.raw.dialing)
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RINGING, R.raw.ringing)
            SendBirdCall.Options.addDirectCallSound(
                SendBirdCall.SoundType.RECONNECTING,
                R.raw.reconnecting
            )
            SendBirdCall.Options.addDirectCallSound(
                SendBirdCall.SoundType.RECONNECTED,
                R.raw.reconnected
            )

        }
    }

    fun registerPushSendBirdCall(pushToken: String) {
        tryRun {
            SendBirdCall.registerPushToken(pushToken, true) { e ->
                if (e == null) {
                    Timber.d("SendBirdCall :: PushToken Registered Successfully")
                } else { Timber.d("SendBirdCall ::Error PushToken Registered ${e.message}" ) }
            }
        }
    }

    fun doUnregisterSendBirdCall() {
        tryRun {
            // doDeAuthenticate is called whether or not unregistering failed, so logout always
            // proceeds to deauthentication.
            SendBirdCall.unregisterAllPushTokens(CompletionHandler {
                if (it == null) { Timber.d("SendBirdCalHelper : Push token has been unregistered successfully") }
                //deauthenticate
                doDeAuthenticate()
            })
        }
    }

    private fun doDeAuthenticate() {
        tryRun {
            SendBirdCall.deauthenticate(CompletionHandler {
                if (it == null) { Timber.d("SendBirdCalHelper : user has been deAuthenticate successfully") }
            })
        }
    }

}
