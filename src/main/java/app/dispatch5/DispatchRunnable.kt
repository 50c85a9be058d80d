/*
 * Turns a target object and an integer kind into a Runnable, so that one class can carry several
 * unrelated deferred actions. run switches on kind, casts target to the type that branch expects,
 * and makes one call or a short series of calls on it. The only state is the two constructor
 * values, so running the same instance again repeats the same action.
 */
package app.dispatch5

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.video.internal.audio.AudioStream
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.lambdas.DispatchAction
import com.lannotix.core.utils.tryRun
import com.lannotix.faces.ui.VerifiedFragment
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.phoenix.widgets.OrdersV2View
import com.lannotix.postbooking.checkin.fragments.CheckInBottomSheetAdapter

/**
 * Runs one deferred action chosen by kind. target must have the type that kind casts it to, or run
 * throws ClassCastException. A kind with no branch does nothing.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as AudioStream.AudioStreamCallback).onSilenceStateChanged(true)
            4 -> (target as androidx.credentials.CredentialManagerCallback<Any?, *>).onResult(null)
            7 -> (target as MainActivity2).navController?.navigate(NavGraphDirections.actionGlobalBoardingPassFlightFragment())
            8 -> {
                val self = target as CheckInBottomSheetAdapter.Customer360CarouselViewHolder
                val layoutManager = self.binding.recyclerViewCarousel.layoutManager as LinearLayoutManager
                // advance to the next card, wrapping around at the end
                val next = (layoutManager.findFirstVisibleItemPosition() + 1) % self.carouselAdapter.itemCount
                // For example, with 5 items and first visible position 4, next is 0. When nothing
                // is visible, the position is -1, which also gives 0. An itemCount of 0 makes the
                // modulo throw ArithmeticException.
                self.binding.recyclerViewCarousel.smoothScrollToPosition(next)
                // Reposting autoScrollTask keeps the carousel advancing every autoScrollDelay until it
                // is removed from handler. autoScrollTask must be non-null.
                self.handler.postDelayed(self.autoScrollTask!!, self.autoScrollDelay)
            }
            12 -> (target as android.hardware.camera2.CameraDevice).close()
            13 -> (target as ImageCapture.ScreenFlash).clear()
            15 -> {
                val self = target as ViewPager2
                // Measuring at exactly the current width and height, then laying out at the
                // current bounds, forces an immediate re-measure and re-layout at the existing
                // size. Measure must come first because layout uses the measured sizes.
                self.measure(
                    View.MeasureSpec.makeMeasureSpec(self.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(self.height, View.MeasureSpec.EXACTLY),
                )
                self.layout(self.left, self.top, self.right, self.bottom)
            }
            17 -> tryRun { DispatchAction(target as OrdersV2View, 29).invoke() }
            19 -> (target as ImageCapture.ScreenFlashListener).onCompleted()
            22 -> {
                val self = target as VerifiedFragment
                // Each saved value is written back only if it is non-null, so an attribute that
                // was never recorded keeps its current value. If activity is null, all three
                // writes are skipped.
                self.originalSystemUiVisibility?.let { flags ->
                    self.activity?.window?.decorView?.systemUiVisibility = flags
                }
                self.originalStatusBarColor?.let { color ->
                    self.activity?.window?.statusBarColor = color
                }
                self.originalNavigationBarColor?.let { color ->
                    self.activity?.window?.navigationBarColor = color
                }
            }
        }
    }
}
