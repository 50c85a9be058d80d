/*
 * A Lottie animation view that the user can drag around inside its parent and that still treats a
 * short tap as a click. On press it records the gap between the view's position and the raw screen
 * touch point. On each move it adds that gap to the new touch point, clamps the result inside the
 * parent's size less the view's own size and margins, and moves the view there at once. On release
 * it clamps the same way and stores the final position in the top-level xCordinate and yCordinate.
 */
package com.lannotix.core.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.airbnb.lottie.LottieAnimationView
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Top-level, so one pair is shared by every instance and readable anywhere in the package; it
 * holds the clamped position from the most recent release.
 */
var xCordinate = 0f
var yCordinate = 0f

class MovableAnimatedButton(context: Context?, attrs: AttributeSet?) : LottieAnimationView(context, attrs), View.OnTouchListener {
    private val preferences: IPreferenceHelper by KoinJavaComponent.inject(IPreferenceHelper::class.java)
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * View position minus raw touch at press, so the view keeps the point where it was grabbed;
     * e.g. view.x 100 and rawX 130 give -30, and a later rawX of 200 places the view at 170.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    init {
        setOnTouchListener(this)
    }


    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The view must sit in a layout whose params extend MarginLayoutParams, otherwise this
        // cast throws on every touch event.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val eventAction = event.action
        val x = event.rawX
        val y = event.rawY
        return when (eventAction) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = x
                touchDownY = y
                offsetX = view.x - touchDownX
                offsetY = view.y - touchDownY
                true
            }
            MotionEvent.ACTION_UP -> {
                // Distance from the press point, used only for the click test below, not for
                // positioning.
                val upX = x - touchDownX
                val upY = y - touchDownY
                val childWidth = view.width
                val childHeight = view.height
                val parent = view.parent as View
                val parentWidth = parent.width
                val parentHeight = parent.height
                var maxX = event.rawX + offsetX

                // Keep the button inside the parent, respecting its margins
                maxX = max(layoutParams.leftMargin.toFloat(), maxX)
                // Right bound is parent width minus view width minus right margin; e.g. 1080 - 200
                // - 16 caps x at 864.
                maxX = min((parentWidth - childWidth - layoutParams.rightMargin).toFloat(), maxX)
                var maxY = event.rawY + offsetY

                maxY = max(layoutParams.topMargin.toFloat(), maxY)
                maxY = min((parentHeight - childHeight - layoutParams.bottomMargin).toFloat(), maxY)
                xCordinate = maxX
                yCordinate = maxY

                // A release close to the press point counts as a click
                if (abs(upX) < 10 && abs(upY) < 10) performClick() else true
            }

            MotionEvent.ACTION_MOVE -> {
                val childWidth = view.width
                val childHeight = view.height
                val parent = view.parent as View
                val parentWidth = parent.width
                val parentHeight = parent.height
                var maxX = event.rawX + offsetX

                maxX = max(layoutParams.leftMargin.toFloat(), maxX)
                maxX = min((parentWidth - childWidth - layoutParams.rightMargin).toFloat(), maxX)
                var maxY = event.rawY + offsetY

                maxY = max(layoutParams.topMargin.toFloat(), maxY)
                maxY = min((parentHeight - childHeight - layoutParams.bottomMargin).toFloat(), maxY)
                // A zero duration makes the view jump to the finger with no visible animation.
                view.animate().x(maxX).y(maxY).setDuration(0).start()
                Timber.e(maxX.toString())
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)

    }

    companion object
}
