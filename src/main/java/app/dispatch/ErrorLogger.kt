package app.dispatch

import com.lannotix.util.DebugUtil

/**
 * A task posted by tag. Tag 26: DebugUtil's tap window closed, so its tap count starts again.
 */
class ErrorLogger(@JvmField val tag: Int) : Runnable {
    override fun run() {
        when (tag) {
            26 -> DebugUtil.debugTapsCount = 0
        }
    }
}
