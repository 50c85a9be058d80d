/*
 * Stops this MotionLayout from intercepting touches inside the back button's bounds while no
 * transition is running, so the button gets its own clicks. All other touches go to MotionLayout.
 * The button is looked up once, on the first touch.
 */
package com.lannotix.account

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

internal class ClickableMotionLayout(context: Context, attributeSet: AttributeSet?) :
    MotionLayout(context, attributeSet) {

    companion object {
        const val INITIAL_STATE = 0
    }

    private val backButtonLazy = lazy {
        findViewById<View>(R.id.back_button)
    }
    private val backButton by backButtonLazy


    // While the layout is at rest, touches on the back button are left to the button itself
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only progress strictly between 0 and 1 counts as moving, so a layout sitting at either
        // end state is at rest.
        val inMotion = progress > INITIAL_STATE && progress < 1.0F
        // If no back_button view is found, the touch counts as a miss.
        val clickedOnBackButton = backButton?.run {
            ev.x > left  && ev.x < right
                    && ev.y > top && ev.y < bottom
        } == true
        return if (!inMotion && clickedOnBackButton) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
