/*
 * Runs one of two startup jobs chosen by taskId. Type 0 asks the faces bridge for email
 * suggestions for the application context and returns them, or null when no bridge is set. Every
 * other taskId registers background, foreground and network event handlers with
 * CnhAppEventsObserver at most once while the GlobalApplicationHelper flag stays set, skips this
 * on devices AppUtils flags as Huawei Android 12, and returns Unit; registration failures are
 * logged, not thrown.
 */
package app.init

import android.app.Application
import app.account.KoinModuleLambda
import app.config.ValueSupplier
import w5.KoinDefinitionFunction
import com.lannotix.cnh.client.CnhAppEventsObserver
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.util.AppUtils
import com.lannotix.util.GlobalApplicationHelper
import timber.log.Timber

class AppStartupTask(private val application: Application, private val taskId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (taskId) {
            0 -> {
                FacesViewModel.Companion
                return FacesMainActivity.facesBridge?.getEmailSuggestions(application.applicationContext)
            }
            else -> {
                val app = application
                // The device check comes before the started flag, so on those devices the flag is
                // never set and each call only logs.
                return if (AppUtils.isHuaweiAndroid12Device()) {
                    CrashlyticsHolder.sendLog("GlobalApplicationHelper, Skipping CnhAppEventsObserver on Huawei Android 12 device to prevent network callback conflicts")
                    Unit
                } else {
                    if (!GlobalApplicationHelper.cnhObserverStarted) {
                        // The flag is set before registering, so a registration that throws is not
                        // tried again by later calls.
                        GlobalApplicationHelper.cnhObserverStarted = true
                        try {
                            CnhAppEventsObserver.observe(
                                CnhAppEventsObserver.onEnterBackground(ValueSupplier(25))
                                    .onEnterForeground(ValueSupplier(26))
                                    .onNetworkAvailable(KoinModuleLambda(7))
                                    .onNetworkLost(KoinModuleLambda(8))
                                    .onNetworkCapabilitiesChanged(KoinDefinitionFunction(10)),
                                app
                            )
                        } catch (e: Exception) {
                            // Matches by simple class name, message text or full class name, so
                            // the exception is recognised without referencing its class.
                            val isTooManyRequestsException =
                                e.javaClass.simpleName == "TooManyRequestsException" ||
                                        e.message?.contains("TooManyRequests") == true ||
                                        e.javaClass.name.contains("TooManyRequests")
                            if (isTooManyRequestsException) {
                                Timber.e(e, "Failed to register network callbacks: TooManyRequestsException. This may occur when multiple SDKs register network callbacks.")
                                CrashlyticsHolder.sendLog("CnhAppEventsObserver, Failed to register network callbacks due to TooManyRequestsException")
                            } else {
                                Timber.e(e, "Failed to register CnhAppEventsObserver network callbacks")
                            }
                            // Every caught exception is passed here whichever message branch ran,
                            // and the method still returns Unit.
                            CrashlyticsHolder.logException(e)
                        }
                    }
                    Unit
                }
            }
        }
    }
}
