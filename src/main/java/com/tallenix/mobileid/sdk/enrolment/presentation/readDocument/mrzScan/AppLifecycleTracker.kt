/*
 * Passes on activity pause and resume events to a listener held through a Reference, and ignores
 * every other lifecycle event. Each event reads callback.get() with a safe call, so once the
 * reference is cleared or its referent is gone, events are dropped without error.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.Reference

internal class AppLifecycleTracker(
    val callback: Reference<IAppLifecycleTracker>
): Application.ActivityLifecycleCallbacks  {
    interface IAppLifecycleTracker {
        fun onAppPaused()
        fun onAppResumed()
    }

    /**
     * This only clears the reference. It does not unregister this object from the Application, so
     * callbacks can still arrive, but they reach no listener.
     */
    fun destroy() {
        callback.clear()
    }

    /**
     * The activity argument is ignored, so the pause of any activity that reaches this callback is
     * reported as an app pause.
     */
    override fun onActivityPaused(activity: Activity) {
        callback.get()?.onAppPaused()
    }

    override fun onActivityResumed(activity: Activity) {
        callback.get()?.onAppResumed()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //no-op required implementation
    }

    override fun onActivityStarted(activity: Activity) {
        //no-op required implementation
    }

    override fun onActivityStopped(activity: Activity) {
        //no-op required implementation
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //no-op required implementation
    }

    override fun onActivityDestroyed(activity: Activity) {
        //no-op required implementation
    }
}
