/*
 * Wraps one of two deferred calls as a Runnable. The constructor used fixes the mode, and run
 * later branches on it. Mode 0 builds views for the stored map with a new ViewBuilder. Any other
 * mode hands the map to the SDK instance's core controller.
 */
package app.request

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.ViewBuilder

/** Shows triggered in-apps (kind 0) or identifies the user (kind 1) off the calling thread. */
class DeferredTask : Runnable {
  /**
   * Mode is set only by the constructors: 0 for the (context, instance, payload) argument order
   * and 1 for the (instance, context, payload) order. Any value other than 0 takes the else
   * branch.
   */
  val n: Int
  val context: Context
  val sdkInstance: SdkInstance
  val payload: Map<*, *>

  constructor(context: Context, sdkInstance: SdkInstance, payload: Map<*, *>) {
    n = 0
    this.context = context
    this.sdkInstance = sdkInstance
    this.payload = payload
  }
  constructor(sdkInstance: SdkInstance, context: Context, payload: Map<*, *>) {
    n = 1
    this.sdkInstance = sdkInstance
    this.context = context
    this.payload = payload
  }
  override fun run() {
    when (this.n) {
      0 -> {
        val builder = ViewBuilder(this.context, this.sdkInstance)
        val campaigns = this.payload
        builder.showTriggeredInApp(campaigns, null)
      }
      else -> {
        val data = this.sdkInstance
        // The controller is looked up from the stored instance each time run executes, not cached.
        val controller = CoreInstanceProvider.getControllerForInstance(data)
        val user = this.payload
        val ctx = this.context
        controller.identifyUser(ctx, user)
      }
    }
  }
}
