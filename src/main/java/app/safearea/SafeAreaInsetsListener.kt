/*
 * Reads a React safe-area view's window insets and hands them to that view. If the view has a
 * state wrapper, the insets are written straight into its state in dp; otherwise a
 * SafeAreaStateUpdate is queued on the native modules thread. The insets are then reported as
 * consumed, so views below receive none.
 */
package app.safearea

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.views.safeareaview.ReactSafeAreaView

class SafeAreaInsetsListener(val safeAreaView: ReactSafeAreaView) :
    OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(
      view: View,
      windowInsets: WindowInsetsCompat,
  ): WindowInsetsCompat {
    // With two types combined, getInsets returns each side's largest value: a 63 px status bar and
    // an 80 px cutout give top 80.
    val type =
      WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()

    val insets = windowInsets.getInsets(type)

    val localStateWrapper = safeAreaView.stateWrapper

    // with a state wrapper the insets go straight into the view's state
    if (localStateWrapper != null) {
      val newStateMap = WritableNativeMap()

      // insets arrive in pixels, the state holds dp values
      newStateMap.apply {
        putDouble("left", PixelUtil.pxToDp(insets.left.toFloat()).toDouble())
        putDouble("top", PixelUtil.pxToDp(insets.top.toFloat()).toDouble())
        putDouble("bottom", PixelUtil.pxToDp(insets.bottom.toFloat()).toDouble())
        putDouble("right", PixelUtil.pxToDp(insets.right.toFloat()).toDouble())
      }

      localStateWrapper.updateState(newStateMap)
    } else {
      val reactContext = safeAreaView.reactContext
      // The raw pixel insets are passed on unchanged and applied later on that thread, not during
      // this call.
      reactContext.runOnNativeModulesQueueThread(
          SafeAreaStateUpdate(safeAreaView, insets, reactContext))
    }

    // always return CONSUMED
    return WindowInsetsCompat.CONSUMED
  }
}
