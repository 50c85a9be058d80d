/*
 * Shows a loader that plays an animation from inline JSON or a URL, with an optional message, and
 * closes itself on a timer. bindView stores the model and the host to close, records the start
 * time and posts dismissTask after the duration. dismiss waits until the minimum display time has
 * passed before closing the host. It closes a dialog fragment first, else pops the nav
 * controller's back stack, else removes the view from its parent. The nested Dialog hosts the view
 * in a DialogFragment and passes itself as that host.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.DialogInterface
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixDialogMascotLoaderPageViewBinding
import com.lannotix.phoenix.databinding.PhoenixViewMascotLoaderBinding
import com.lannotix.phoenix.extensions.getColorCompat
import com.lannotix.phoenix.extensions.isValidJson
import com.lannotix.phoenix.extensions.postDelayed
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setPercentWidth
import com.lannotix.phoenix.extensions.visible

class MascotLoaderPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  val binding = PhoenixViewMascotLoaderBinding.inflate(LayoutInflater.from(context), this, true)
  var model: Model = Model()
  var navController: NavController? = null
  var dialogFragment: DialogFragment? = null
  /**
   * dismissTask reads this property each time it runs, so assigning a new lambda also changes what
   * an already posted task does.
   */
  var dismissRunnable: () -> Unit = { dismiss() }
  private val dismissTask = Runnable { dismissRunnable() }
  /**
   * Set by bindView; dismiss measures elapsed display time from it, so dismiss before any bind
   * sees a large elapsed time.
   */
  var startTime: Long = 0L

  init {
    tag = "MascotLoaderPageView"

    var array: TypedArray? = null
    try {
      array = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_MascotLoaderView, 0, 0)
      val duration = array.getInt(R.styleable.phoenix_MascotLoaderView_duration, defaultDuration)
      val minDuration = array.getInt(R.styleable.phoenix_MascotLoaderView_minDuration, defaultMinDuration)
      val url = array.getString(R.styleable.phoenix_MascotLoaderView_url)
      val message = array.getString(R.styleable.phoenix_MascotLoaderView_message)

      // The animation starts at inflation only when this XML flag is true; otherwise it waits for
      // an explicit bindView call.
      if (array.getBoolean(R.styleable.phoenix_MascotLoaderView_phoenix_play_animation, false)) {
        bindView(Model(duration, minDuration, url = url, message = message))
      }
      PhoenixViewHelper.initView(this)
    } catch (e: Exception) {
      Phoenix.exceptionListener?.invoke(e)
    } finally {
      // Runs even after an exception, so the typed array is released and the view refreshed on
      // every path.
      array?.recycle()
      this.refreshView()
    }
  }

  fun bindView(model: Model, dialogFragment: DialogFragment? = null, navController: NavController? = null) {
    this.model = model
    this.dialogFragment = dialogFragment
    this.navController = navController
    startTime = System.currentTimeMillis()

    binding.closeButton.visible(model.showCloseButton)
    binding.closeButton.setOnClickListener {
      dismiss()
    }

    val localAnimationView = binding.animation
    // Inline JSON is used only when non-empty and valid, cached under cacheKey or else the url;
    // otherwise the url is loaded, and with neither set nothing is loaded.
    val parsedJson = model.json?.takeIf { it.isNotEmpty() }?.takeIf { it.isValidJson() }?.also {
      localAnimationView.setAnimationFromJson(it, model.cacheKey ?: model.url)
    }

    if (parsedJson == null) {
      if (!model.url.isNullOrEmpty()) {
        localAnimationView.setAnimationFromUrl(model.url)
      }
    }

    // For example, duration 2000 and dismissDelay 300 call dismiss after 2300 ms, and a null
    // duration falls back to 2000.
    postDelayed(dismissTask, (model.duration ?: defaultDuration).toLong() + (model.dismissDelay ?: 0))
    localAnimationView.playAnimation()

    // A set alpha also paints a white background behind the animation.
    model.alpha?.let {
      alpha = it
      setBackgroundColor(getColorCompat(R.color.phoenix_white))
    }

    // A zero width is treated the same as unset.
    model.percentWidth?.takeIf { it != 0f }?.let {
      localAnimationView.setPercentWidth(it)
    }

    val localMessageView = binding.message
    localMessageView.visible(!model.message.isNullOrBlank())
    localMessageView.text = model.message ?: ""

  }

  /**
   * Only cancels the pending timed dismissal; the view is not otherwise torn down.
   */
  fun destroy() {
    removeCallbacks(dismissTask)
  }

  fun dismiss() {
    // With this flag set, neither the timer nor the close button closes the loader.
    if (model.ignoreDismiss) {
      return
    }
    if (!this.isAttachedToWindow) return
    val timePassed = System.currentTimeMillis() - startTime
    val minDuration = (model.minDuration ?: defaultMinDuration).toLong()
    // With minDuration 1000, a close tap at 400 ms and dismissDelay 0, dismiss is posted again 600
    // ms later and then closes.
    if (minDuration > timePassed) {
      postDelayed(dismissTask, (minDuration - timePassed) + (model.dismissDelay ?: 0))
    } else {
      this.postDelayed((model.dismissDelay ?: 0).toLong()) {
        if (dialogFragment != null) {
          dialogFragment?.dismiss()
        } else if (navController != null) {
          navController?.popBackStack()
        } else {
          (parent as? ViewGroup)?.removeView(this)
        }
      }
    }
  }

  override fun onDetachedFromWindow() {
    destroy()
    super.onDetachedFromWindow()
  }

  companion object {
    const val defaultDuration = 2000
    const val defaultMinDuration = 1000
  }

  data class Model(
    val duration: Int? = defaultDuration,
    val minDuration: Int? = defaultMinDuration,
    val dismissDelay: Int? = 0,
    val json: String? = null,
    val url: String? = null,
    val message: String? = null,
    val cacheKey: String? = null,
    val ignoreDismiss: Boolean = false,
    val showCloseButton: Boolean = false,
    val alpha: Float? = null,
    val percentWidth: Float? = null,
  )

  class Dialog : DialogFragment() {

    /**
     * Set by show before the fragment is committed; onCreateView binds the loader only when this
     * is non-null.
     */
    private var model: Model? = null
    private var dismissListener: (() -> Unit)? = null
    var binding: PhoenixDialogMascotLoaderPageViewBinding? = null
      private set
    /**
     * Lets dismissDialog act at most once; onDismiss also sets it so a later call does nothing.
     */
    private var dismissed: Boolean = false

    override fun getTheme() = R.style.phoenix_MascotDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
      return super.onCreateDialog(savedInstanceState).apply {
        window?.attributes?.windowAnimations = R.style.phoenix_MascotDialogAnimation_Window
        model?.apply {
          // A set alpha makes the window background transparent, so the view's own alpha and
          // background show through.
          if (alpha != null) {
            window?.setBackgroundDrawableResource(R.color.phoenix_transparent)
          }
        }
      }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      return PhoenixDialogMascotLoaderPageViewBinding.inflate(layoutInflater).apply {
        binding = this
        model?.let {
          // Passing this dialog as host makes the view's dismiss close the dialog rather than pop
          // navigation.
          mascotLoader.bindView(it, this@Dialog)
        }
      }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
      dismissed = true
      // Cancels any pending timed dismissal before notifying the caller.
      binding?.mascotLoader?.destroy()
      dismissListener?.invoke()
    }

    fun show(manager: FragmentManager, model: Model, onDismiss: (() -> Unit)? = null) {
      this.model = model
      this.dismissListener = onDismiss
      val prevFragment = manager.findFragmentByTag(TAG)
      // An earlier loader dialog with the same tag is dismissed first, so only one is shown.
      if (prevFragment is DialogFragment) {
        prevFragment.dismiss()
      }

      // show throws IllegalStateException once the manager's state is saved, so the fallback adds
      // the fragment with a commit that permits state loss.
      try {
        super.show(manager, TAG)
      } catch (e: IllegalStateException) {
        // Fall back to a commit that tolerates state loss
        val ft = manager.beginTransaction()
        ft.add(this, TAG)
        ft.commitAllowingStateLoss()
      }
    }

    fun dismissDialog() {
      if (dismissed) return
      dismissed = true
      // Goes through the view's dismiss so the minimum display time still applies; super.dismiss
      // runs only when there is no bound view.
      binding?.mascotLoader?.dismiss() ?: super.dismiss()
    }

    companion object {
      private const val TAG = "PhoenixMascotLoaderDialog"
    }

  }

}
