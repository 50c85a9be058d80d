/*
 * Wraps a task selector, three untyped arguments and a boolean in one Runnable, so that the call
 * can be posted and dispatched later by run(). Each secondary constructor fixes the kind and puts
 * its arguments into the slots that the matching run() branch casts back. The argument order in
 * each delegation must therefore match those casts, or run() throws ClassCastException. Depending
 * on the kind, run() clears cached push images, handles window insets, completes a future, opens a
 * web view or tracks a device attribute.
 */
package com.calratia

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.WindowInsetsControllerCompat
import com.lannotix.core.CoreManager
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.mainActivity
import com.lannotix.phoenix.extensions.safeNavigate
import com.google.common.util.concurrent.ListenableFuture
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.deleteCachedImages

/** Runs one of several small tasks, chosen by [kind]. */
class ActionRunnable(
  val kind: Int, val first: Any?, val second: Any?, val third: Any?, val flag: Boolean
) : Runnable {
  /**
   * Kind 3 stores the context in first, url in second and title in third, and enabled becomes
   * flag, which later gates the PWA currency option.
   */
  constructor(context: Context, enabled: Boolean, url: String?, title: String?) : this(
    3,
    context,
    url,
    title,
    enabled
  )

  /**
   * Kind 2 keeps the future in third and cancelFuture in flag, so that run() can cancel the future
   * after completing.
   */
  constructor(
    completer: CallbackToFutureAdapter.Completer<*>,
    value: Any?,
    cancelFuture: Boolean,
    future: ListenableFuture<*>
  ) : this(2, completer, value, future, cancelFuture)

  constructor(
    hidden: Boolean, view: View, controller: WindowInsetsControllerCompat, activity: Activity
  )  : this(0, view, controller, activity, hidden)

  override fun run() {
    when (kind) {
      1 -> deleteCachedImages(
        first as Context, second as SdkInstance, third as Bundle, flag
      )

      0 -> Platform.e(
        flag, first as View, second as WindowInsetsControllerCompat, third as Activity
      )

      2 -> {
        (first as CallbackToFutureAdapter.Completer<Any?>).set(
          second
        )
        // set runs first, so the completer is resolved with second before the other future is
        // cancelled with interruption allowed.
        if (flag) (third as ListenableFuture<*>).cancel(
          true
        )
      }

      3 -> {
        // When the context gives no main activity, or that activity has no nav controller, nothing
        // is navigated.
        mainActivity((first as Context))?.navController?.let {
          it.safeNavigate(
            NavGraphDirections.actionToWebViewFragment(
              url = second as String,
              title = third as String,
              disableToolbarChange = true,
              enablePwaUhfCurrency = CoreManager.isFlagEnabled(
                "android_enable_pwa_uhf_currency",
              ) && flag,
              enablePwaGeolocationAccess = false,
            )
          )
        }
      }

      else -> (first as DataTrackingHandler).c.trackDeviceAttribute(
        second as Context, third as Attribute, flag
      )
    }
  }
}
