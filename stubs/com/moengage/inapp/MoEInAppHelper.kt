// Stand-in for the MoEngage SDK (served by no registry here; the tree holds part of it): only the members that the
// app calls. No campaign server is reached, so there are no campaigns to show; a click on one would reach the listener.
package com.moengage.inapp

import android.content.Context
import com.moengage.inapp.listeners.OnClickActionListener

class MoEInAppHelper private constructor() {
    var clickActionListener: OnClickActionListener? = null
        private set

    fun setClickActionListener(listener: OnClickActionListener) {
        clickActionListener = listener
    }

    fun showInApp(context: Context) {}

    fun showNudge(context: Context) {}

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic fun getInstance(): MoEInAppHelper = instance
    }
}
