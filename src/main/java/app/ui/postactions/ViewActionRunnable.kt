/*
 * Runs one deferred UI, camera or listener action picked by kind, so a single Runnable type can be
 * posted for many different targets. The target is held as Any and cast to the type its kind
 * expects, so a mismatched pair throws ClassCastException only when run. The TakePictureRequest
 * constructor fixes the kind to 16 and stores the ImageProxy that its capture callback receives.
 * Kinds without a branch, such as 6 or 9, all fall to the last branch, which casts the target to
 * FlingGestureHandler and fails it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.postactions

import android.annotation.SuppressLint
import android.os.Process
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.core.impl.CameraStateRegistry
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import app.vallelia.DialogClickListener
import app.ui.clicks.EmulatorDialogKeyListener
import com.lannotix.chat.databinding.FragmentGroupDetailBinding
import com.lannotix.faces.ui.stepsGuest.VerifiedGuestFragment
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentNewLoginBinding
import com.lannotix.ui.splash.SplashFragment
import com.google.common.util.concurrent.ListenableFuture
import com.moengage.inbox.core.listener.OnMessagesAvailableListener
import com.moengage.inbox.core.listener.UnClickedCountListener
import com.swmansion.gesturehandler.core.FlingGestureHandler
import io.quateza.android.getRemoteString
import io.quateza.android.views.RemoteImageButton
import io.quateza.android.views.RemoteImageView
import io.quateza.android.views.RemoteNavigationView
import io.quateza.android.views.RemoteShapeableImageView
import io.quateza.android.views.RemoteTextView

class ViewActionRunnable: Runnable {

    val kind: Int
    val target: Any
    /**
     * Only the TakePictureRequest constructor sets this, and kind 16 is the only branch that reads
     * it.
     */
    private var proxy: ImageProxy? = null

    constructor(
        target: Any,
        kind: Int
    ) {
        this.target = target
        this.kind = kind
    }

    @SuppressLint("RestrictedApi")
    constructor(request: TakePictureRequest, proxy: ImageProxy){
        target = request
        this.proxy = proxy
        this.kind = 16
    }


    override fun run() {
        when(kind){
            0 -> {
                val view = target as RemoteImageButton

                // A null resId skips the update and keeps whatever image is already shown.
                view.resId?.let {
                    view.setImageResource(it)
                }
            }
            1 -> {
                val view = target as RemoteImageView

                view.resId?.let {
                    view.setImageResource(it)
                }
            }
            2 -> {
                val view = target as RemoteNavigationView

                view.menuResId?.let {
                    // The menu is cleared first because inflateMenu adds items to the existing
                    // menu and would otherwise duplicate entries.
                    view.menu.clear()
                    view.inflateMenu(it)
                }
            }
            3 -> {
                val view = target as RemoteShapeableImageView

                view.resId?.let {
                    view.setImageResource(it)
                }
            }
            4 -> {
                val view = target as RemoteTextView

                view.stringId?.let {
                    val text = view.getRemoteString(it)
                    view.text = text
                }
            }
            5 -> {
                val binding = target as FragmentGroupDetailBinding
                // A one-line title hides the description, and two or more lines show it. A
                // TextView with no layout yet reports 0 lines, which also hides it.
                binding.descriptionTextView.visibility = if( binding.titleTextView.lineCount <= 1 ) View.GONE else View.VISIBLE

            }
            7 -> { // Consumer<WindowLayoutInfo>
                val consumer = target as Consumer<WindowLayoutInfo>
                // The consumer receives layout info with an empty list of display features.
                consumer.accept(WindowLayoutInfo(emptyList()))
            }
            8 -> {
                (target as SplashFragment).let { fragment ->

                    val context = fragment.context
                    // When the fragment is detached its context is null, so no dialog is built,
                    // although the popup is still tracked below.
                    val dialog = if (context != null) {
                        val alertDialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        alertDialogBuilder.setPositiveButton(R.string.ok_text, DialogClickListener(fragment, 3))
                        alertDialogBuilder.setOnKeyListener(EmulatorDialogKeyListener(2, fragment))
                        alertDialogBuilder.setMessage(fragment.getString(R.string.error_emulator))
                        // With cancelable set to false, back presses and outside touches do not
                        // dismiss the dialog, and key events go to the EmulatorDialogKeyListener
                        // instead.
                        alertDialogBuilder.setCancelable(false)
                        alertDialogBuilder.create()
                    } else {
                        null
                    }
                    dialog?.show()

                    // The title argument is an empty string, and the message matches the dialog
                    // text.
                    fragment.analyticsWrapper.trackErrorMsgPopUp("", fragment.getString(R.string.error_emulator))
                }
            }

            10 -> {
                val builder = target as android.app.AlertDialog.Builder
                builder.create().show()
            }
            12 -> {
                val preview = target as Preview
                preview.notifyReset();
            }
            13 -> {
                val binding = target as FragmentNewLoginBinding

                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
            14 -> {
                val listener = target as UnClickedCountListener
                listener.a(null)
            }
            15 -> {
                val listener = target as OnMessagesAvailableListener
                listener.b(null)
            }
            16 -> {
                // A request without an in-memory callback, or a missing proxy, throws
                // NullPointerException instead of skipping delivery.
                val inMemoryCallback = (target  as TakePictureRequest).inMemoryCallback ?: throw NullPointerException()
                inMemoryCallback.onCaptureSuccess(proxy ?: throw NullPointerException())
            }
        19 -> {
            // Kinds 19 and 20 notify CameraStateRegistry listeners that a camera open or configure
            // slot is available.
            val listener = target as CameraStateRegistry.OnOpenAvailableListener
            listener.onOpenAvailable()
        }
            20 -> {
                val listener = target  as CameraStateRegistry.OnConfigureAvailableListener
                listener.onConfigureAvailable()
            }
            21 -> { // ListenableFuture<*>
                val future = target as ListenableFuture<*>
                // Passing true lets the cancellation interrupt the task if it is already running.
                future.cancel(true)
            }

            25 -> {
                (target as VerifiedGuestFragment).let { fragment ->
                    fragment.savedSystemUiVisibility?.let {
                        fragment.activity?.window?.decorView?.systemUiVisibility = it
                    }

                    fragment.savedStatusBarColor?.let {
                        fragment.activity?.window?.statusBarColor = it
                    }

                    fragment.savedNavigationBarColor?.let {
                        fragment.activity?.window?.navigationBarColor = it
                    }
                }
            }
            27 -> {
                // run the wrapped task with raised thread priority
                Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
                (target as Runnable).run()
            }
            else -> {
                (target as FlingGestureHandler).fail()
            }
        }
    }
}
