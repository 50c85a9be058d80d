/*
 * Forces a window to full screen brightness while its lifecycle owner is resumed, and restores the
 * earlier value on pause. It holds the activity through a weak reference and drops it on destroy.
 */
package com.lannotix.postbooking.util

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber
import java.lang.ref.WeakReference

internal class ScreenBrightnessLifecycleObserver(activity: WeakReference<Activity>) : LifecycleEventObserver {
    private val activityRef: WeakReference<Activity> = activity
    /**
     * Captured once, at construction. If the activity is already gone it falls back to -1.0f,
     * which Android treats as no brightness override.
     */
    private val originalBrightness: Float = activity.get()?.window?.attributes?.screenBrightness ?: -1.0f

    private fun setScreenBrightness(screenBrightness: Float) {
        activityRef.get()?.let {
            val layout = it.window.attributes
            layout.screenBrightness = screenBrightness
            // The attributes must be assigned back to the window, because changing the copy alone
            // does not apply the new brightness.
            it.window.attributes = layout
        } ?: Timber.w("ScreenBrightnessLifecycleObserver: Failed to adjust screen brightness!")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
            }

            Lifecycle.Event.ON_PAUSE -> {
                setScreenBrightness(originalBrightness)
            }

            // After clearing, any later call to setScreenBrightness only logs a warning.
            Lifecycle.Event.ON_DESTROY -> activityRef.clear()

            else -> Timber.d("Unhandled event= $event")
        }
    }
}
