/*
 * Runs one lifecycle step on the given controller, chosen by kind: 0 syncs remote config with a
 * new RemoteConfigHandler for controller.a, 1 passes app close to controller.g, and any other
 * value passes app open.
 */
package app.actions2

import android.content.Context
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.remoteconfig.RemoteConfigHandler

class CoreLifecycleTask(private val controller: CoreController, context: Context, private val kind: Int) : Runnable {
    private val context: Context

    init {
        this.context = context
    }

    /**
     * The two-argument form fixes kind at 0, so it always runs the config sync.
     */
    constructor(context: Context, controller: CoreController) : this(controller, context, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val context = this.context
                val controller = controller
                RemoteConfigHandler().syncConfig(context, controller.a)
            }
            1 -> {
                controller.g.onAppClose(context)
            }
            else -> {
                controller.g.onAppOpen(context)
            }
        }
    }
}
