/*
 * Runs one debugger action per click, chosen by which: 0 enables debugger logs with the activity's
 * q value, 1 disables them, and any other value updates the debugger expiry with q. Each branch
 * then reads its matching string resource and passes it to the activity's j with
 * MessageType.TOAST, so a message follows every action.
 */
package app.debugger.ui

import android.view.View
import com.moengage.sdk.debugger.MoEDebuggerActivity
import com.moengage.sdk.debugger.R
import com.moengage.sdk.debugger.internal.model.MessageType

class DebuggerClickListener(private val activity: MoEDebuggerActivity, private val which: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = activity
        when (which) {
            0 -> {
                val viewModel = activity.viewModel
                viewModel.enableDebuggerLogs(activity.q)
                val message = activity.resources.getString(R.string.moe_debugger_enable_log_update_message)
                activity.j(message, MessageType.TOAST)
            }
            1 -> {
                val viewModel = activity.viewModel
                viewModel.disableDebuggerLogs()
                val message = activity.resources.getString(R.string.moe_debugger_disable_log_update_message)
                activity.j(message, MessageType.TOAST)
            }
            else -> {
                val viewModel = activity.viewModel
                viewModel.updateDebuggerExpiry(activity.q)
                val message = activity.resources.getString(R.string.moe_debugger_timing_update_message)
                activity.j(message, MessageType.TOAST)
            }
        }
    }
}
