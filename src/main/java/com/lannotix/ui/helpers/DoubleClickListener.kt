/*
 * Calls onDoubleClick when a click comes less than 300 ms after the previous click, measured by
 * wall-clock time. Subclasses provide onDoubleClick.
 */
package com.lannotix.ui.helpers

import android.view.View

/**
* Calls onDoubleClick when two clicks come within DOUBLE_CLICK_TIME_DELTA milliseconds
**/

abstract class DoubleClickListener : View.OnClickListener {

    /**
     * This starts at 0, so for the first click the gap equals the current epoch time and never
     * counts as a double click.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            onDoubleClick()
            lastClickTime = 0
        }
        lastClickTime = clickTime
    }

    abstract fun onDoubleClick()

    companion object {
        private const val DOUBLE_CLICK_TIME_DELTA:Long  = 300
    }
}
