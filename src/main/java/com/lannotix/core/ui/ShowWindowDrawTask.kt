/*
 * Shows the screenshot overlay by putting the detector's current bitmap on the image view. If the
 * root view is not yet shown and the activity is not finishing, it adds the view to the layout,
 * adds the layout as a window, starts the show animation and draws fullView onto that same bitmap.
 * Any exception in these steps is logged rather than thrown.
 */
package com.lannotix.core.ui

import android.graphics.Canvas
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.lannotix.core.utils.CrashlyticsHolder

class ShowWindowDrawTask(
    private val imageView: ImageView,
    private val activity: BaseActivity,
    private val rootView: View,
    private val layout: FrameLayout,
    private val windowManager: WindowManager,
    private val params: WindowManager.LayoutParams,
    private val animation: Animation,
    private val fullView: View,
) {
    fun run() {
        val bitmap = activity.getScreenshotDetector().imageBitmap
        imageView.setImageBitmap(bitmap)
        if (!rootView.isShown && !activity.isFinishing) {
            try {
                layout.addView(rootView)
                windowManager.addView(layout, params)
                rootView.startAnimation(animation)

                val bitmap = activity.getScreenshotDetector().imageBitmap
                if (bitmap != null) {
                    // A Canvas built on the bitmap writes fullView's pixels into it; an immutable
                    // bitmap throws here, which the catch below logs.
                    val pictureDrawable = Canvas(bitmap)
                    fullView.draw(pictureDrawable)
                }
            } catch (e: Exception) {
                CrashlyticsHolder.logException(e)
            }
        }
    }
}
