/*
 * Tells a lone click from a quick pair. A click outside the 300 ms window posts a delayed
 * runnable, and a click inside the window cancels it. So onSingleClick fires only when no second
 * click follows within 300 ms. The Handler posts to the looper of the thread that creates the
 * listener.
 */
package com.lannotix.core.utils

import android.os.Handler
import android.os.SystemClock
import android.view.View

abstract class DoubleClickListener : View.OnClickListener {
    var pendingSingleClick = false
    private var lastClickTime = 0L

    private val handler = Handler()
    private val singleClickRunnable: Runnable = Runnable {
        if (!pendingSingleClick) return@Runnable
        onSingleClick()
        pendingSingleClick = false
    }

    override fun onClick(v: View?) {
        val clickTime: Long = SystemClock.elapsedRealtime()

        if (clickTime - lastClickTime < DOUBLE_TAP_THRESHOLD_MILLIS) {
            pendingSingleClick = false
            handler.removeCallbacks(singleClickRunnable)
            // Returning here leaves lastClickTime at the earlier click, so a third quick tap is
            // measured from that click.
            return
        } else {
            pendingSingleClick = true
            handler.postDelayed(singleClickRunnable, DOUBLE_TAP_THRESHOLD_MILLIS)
        }

        lastClickTime = SystemClock.elapsedRealtime()
    }

    abstract fun onSingleClick()

}

private const val DOUBLE_TAP_THRESHOLD_MILLIS = 300L
