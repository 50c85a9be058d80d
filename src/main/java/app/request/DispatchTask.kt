/*
 * Packs a selector and up to three untyped values so that a deferred action can be passed around
 * as a Runnable. Run casts the values to the types its selector expects, then calls a fragment
 * action, a deep-link router or a DRM listener. Selectors other than 4, 19, 20 or 23 do nothing. A
 * value of the wrong type fails with ClassCastException only when run executes, not at
 * construction.
 */
package app.request

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.lannotix.core.utils.tryRun
import com.lannotix.sso.databinding.FragmentOtpVerifyBinding
import com.lannotix.ui.sso.VerifyOtpFragment
import com.lannotix.util.DeepLinkRouter
import app.dispatch8.DispatchedLambda

/** Runs one of several small deferred actions; [n] selects which one and how the three values are read. */
class DispatchTask : Runnable {
  val n: Int
  val first: Any?
  val second: Any?
  val third: Any?

  constructor(second: Any?, first: Context, third: Any?, n: Int) {
    this.n = n
    this.first = first
    this.second = second
    this.third = third
  }
  /**
   * Stores the same fields as the first constructor, in a different argument order and with no
   * Context requirement on first.
   */
  constructor(first: Any?, n: Int, second: Any?, third: Any?) {
    this.n = n
    this.first = first
    this.second = second
    this.third = third
  }
  override fun run() {
    when (this.n) {
      4 -> {
        val fragment = this.first as VerifyOtpFragment
        val binding = this.second as FragmentOtpVerifyBinding
        val value = this.third as String
        val action = DispatchedLambda(fragment, 0, binding, value)
        tryRun(block = action)
        return
      }
      19 -> {
        // Mode 19 reads the router from second and the activity from first, the reverse of mode
        // 20.
        val router = this.second as DeepLinkRouter
        val activity = this.first as Activity
        val intent = this.third as Intent
        router.route(activity, intent)
        return
      }
      20 -> {
        val router = this.first as DeepLinkRouter
        val context = this.second as Context
        val uri = this.third as Uri
        router.route(context, uri)
        return
      }
      23 -> {
        val dispatcher = this.first as DrmSessionEventListener.EventDispatcher
        // The window index and media period id come from the dispatcher itself, so the listener
        // receives the dispatcher's own event context.
        val windowIndex = dispatcher.windowIndex
        val mediaPeriodId = dispatcher.mediaPeriodId
        val listener = this.second as DrmSessionEventListener
        val error = this.third as Exception
        listener.onDrmSessionManagerError(windowIndex, mediaPeriodId, error)
        return
      }
    }
  }
}
