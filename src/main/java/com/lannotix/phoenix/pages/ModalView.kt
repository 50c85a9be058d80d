/*
 * Defines a reusable modal card view and a dialog fragment that hosts it. The view reads its text,
 * close-button flag, image URL, button titles and timer from XML attributes, or from a Model
 * passed to bindView. bindView is what sets the image, texts, button visibility and click
 * handlers. The Dialog stores a Model and listener in show, binds them in onCreateView, and passes
 * itself to bindView so that the card's buttons report to the listener and then dismiss. An
 * optional countdown is started in onResume, cancelled in onPause and onDestroy, and closes the
 * dialog when it finishes.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.DialogInterface
import android.content.res.TypedArray
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixDialogModalViewBinding
import com.lannotix.phoenix.databinding.PhoenixViewModalBinding
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.extensions.invisible
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.loadImageFromDrawable
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.utils.tryRun
import com.airbnb.lottie.LottieAnimationView

class ModalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = defaultValue
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        const val defaultValue: Int = 0
    }

    /**
     * Runs before the init block, so the card layout is already inflated and attached to this
     * layout when the XML attributes are bound.
     */
    val binding = PhoenixViewModalBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last model given to bindView; the default is replaced as soon as init binds the
     * XML attributes.
     */
    var model: Model = Model()

    init {
        tag = "ModalView"

        var typedArray: TypedArray? = null

        // Any exception during binding goes to Phoenix.exceptionListener instead of failing view
        // creation, and finally still recycles the array and refreshes the view.
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_ModalView, 0, 0
            )

            with(typedArray) {
                // Only the XML-readable fields are set here. Button actions and URLs stay null,
                // and no dialog is passed, so the buttons and the close icon do nothing when
                // tapped in a layout-inflated view. The close icon defaults to hidden here,
                // although Model defaults it to shown.
                bindView(
                    model = Model(
                        title = getString(R.styleable.phoenix_ModalView_title),
                        description = getString(R.styleable.phoenix_ModalView_description),
                        showXCloseButton = getBoolean(R.styleable.phoenix_ModalView_showXCloseButton, false),
                        imageResource = Model.ImageResource(
                            imageUrl = getString(R.styleable.phoenix_ModalView_imageUrl),
                        ),
                        primaryButton = Model.ModalButton(
                            title = getString(R.styleable.phoenix_ModalView_primaryButtonTitle)
                        ),
                        secondaryButton = Model.ModalButton(
                            title = getString(R.styleable.phoenix_ModalView_secondaryButtonTitle)
                        ),
                        // Attribute is given in seconds
                        countDownTimer = (getInt(R.styleable.phoenix_ModalView_countDownTimer, 0) * 1000).toLong()
                    )
                )

                PhoenixViewHelper.initView(this@ModalView)
            }

        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            typedArray?.recycle()

            refreshView()
        }
    }

    /**
     * This function is used to bind the model to the view
     */
    fun bindView(model: Model, dialog: Dialog? = null) {
        this.model = model

        // The close icon is hidden when showXCloseButton is false.
        binding.closeButton.invisible(!model.showXCloseButton)
        // Without a dialog (the XML case) the tap does nothing.
        binding.closeButton.setOnClickListener { dialog?.closeDialog() }

        val imageResource: Model.ImageResource? = model.imageResource
        val imageUrl: String? = imageResource?.imageUrl
        val isImageSet: Boolean = imageUrl.isSet()
        binding.lottieImageView.also { lottieView: LottieAnimationView ->
            if (isImageSet) {
                // A set URL wins over raw and drawable resources. For example, "intro.json" is
                // played as a Lottie animation, while "photo.png" is loaded as a plain image.
                if (imageUrl != null && imageUrl.endsWith(".json")) {
                    lottieView.setAnimationFromUrl(imageUrl)
                } else {
                    lottieView.loadImage(imageUrl!!, 0, false)
                }
            } else {
                // Reached only when no URL is set. If both raw and drawable are given, both are
                // applied in turn, so the drawable loaded last is what shows.
                imageResource?.imageRaw?.also { imageRaw: Int ->
                    lottieView.setAnimation(imageRaw)
                }

                imageResource?.imageDrawable?.also { imageDrawable: Int ->
                    lottieView.loadImageFromDrawable(
                        ContextCompat.getDrawable(
                                binding.root.context,
                                imageDrawable
                        ),
                        0,
                        false
                    )
                }
            }

            // The image view stays hidden unless at least one of the three sources is present.
            lottieView.visible(
                imageResource != null && (imageResource.imageUrl.isSet()
                        || imageResource.imageRaw != null
                        || imageResource.imageDrawable != null)
            )
        }

        binding.titleText.also { titleTextview ->
            titleTextview.text = model.title
        }

        binding.descText.also { descTextview ->
            descTextview.text = model.description
        }

        // The button is shown only when its title is set, so a Model with no primaryButton has no
        // primary action.
        binding.primaryButton.also { primaryButton ->
            primaryButton.visible(model.primaryButton?.title.isSet())
            primaryButton.text = model.primaryButton?.title
            primaryButton.setOnClickListener {
                dialog?.onButtonClicked(
                    model.primaryButton?.buttonAction,
                    model.primaryButton?.buttonActionURL
                )
            }
        }

        // The 1.5 value is converted with dp() and used as elevation for the secondary button
        // only.
        val shadowRadius = 1.5f
        val elevationSize = shadowRadius.dp()

        binding.secondaryButton.also { secondaryButton ->
            secondaryButton.elevation = elevationSize
            secondaryButton.visible(model.secondaryButton?.title.isSet())
            secondaryButton.text = model.secondaryButton?.title
            secondaryButton.setOnClickListener {
                dialog?.onButtonTwoClicked(
                    model.secondaryButton?.buttonAction,
                    model.secondaryButton?.buttonActionURL
                )
            }
        }
    }

    /**
     * Model
     */
    data class Model(
            var title: String? = null,
            var description: String? = null,
            var showXCloseButton: Boolean = true,
            var imageResource: ImageResource? = null,
            var primaryButton: ModalButton? = null,
            var secondaryButton: ModalButton? = null,
            val countDownTimer: Long? = 0L
    ) {
        data class ImageResource(
            val imageUrl: String? = null, // Remote image, or Lottie animation when it ends with ".json".
            @DrawableRes
            val imageDrawable: Int? = null, // For drawable images.
            @RawRes
            val imageRaw: Int? = null, // For raw Lottie files.
        )
        /**
         * The title controls whether the button is shown. The action and URL are not used by the
         * view; they are passed unchanged to the ModalListener callbacks.
         */
        data class ModalButton(
            val title: String? = null,
            val buttonAction: String? = null,
            val buttonActionURL: String? = null
        )
    }

    /**
     * Callbacks for tracking the ModalView events
     */
    abstract class ModalListener {

        /**
         * On Close Event
         */
        open fun onClosed() {

        }

        /**
         * On Canceled Event
         */
        open fun onCanceled() {

        }

        /**
         * On Primary Button Clicked
         */
        open fun onPrimaryButtonClicked(buttonAction: String?, buttonActionURL: String?) {

        }

        /**
         * On Secondary Button Clicked
         */
        open fun onSecondaryButtonClicked(buttonAction: String?, buttonActionURL: String?) {

        }

        /**
         * On Count Down Timer Completed
         */
        open fun onCountDownTimerCompleted() {

        }

    }

    /**
     * Dialog
     */
    class Dialog : DialogFragment() {

        companion object

        /**
         * Show Dialog
         */
        fun show(
            manager: FragmentManager,
            model: Model,
            listener: ModalListener?
        ) {
            // Model and listener must be stored before super.show, because onCreateView and
            // onResume read them once the fragment is added.
            this.model = model
            this.listener = listener

            // Only one modal per FragmentManager. An earlier one with the same tag is dismissed,
            // which fires that earlier dialog's onClosed.
            manager.findFragmentByTag("PhoenixModalDialog")?.also { fragment ->
                (fragment as? DialogFragment)?.dismiss()
            }

            super.show(manager, "PhoenixModalDialog")
        }

        // -------------------------------------------------------------------
        // Properties
        // -------------------------------------------------------------------

        private var model: Model? = null
        /**
         * Set only through show.
         */
        var listener: ModalListener? = null
            private set
        private var binding: PhoenixDialogModalViewBinding? = null
        /**
         * Rebuilt on every onResume, and cancelled on pause and destroy.
         */
        private var countDownTimer: CountDownTimer? = null

        override fun getTheme(): Int {
            return R.style.phoenix_ModalDialogTheme
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            // Not cancelable by back press or outside touch.
            setCancelable(false)
            return dialog
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val binding = PhoenixDialogModalViewBinding.inflate(layoutInflater)
            this.binding = binding
            // Passing this dialog to bindView is what routes the close icon and both buttons back
            // to onButtonClicked, onButtonTwoClicked and closeDialog.
            model?.also { model: Model ->
                binding.modalView.bindView(model, this)
            }
            return binding.root
        }

        override fun onStart() {
            super.onStart()
            // Set on every start, so the window keeps a transparent background and only the modal
            // card is drawn.
            dialog?.window?.setBackgroundDrawableResource(R.color.phoenix_transparent)
        }

        override fun onPause() {
            super.onPause()
            // Cancels rather than pauses. onResume then starts a new timer with the full duration,
            // so a 5 s modal paused after 3 s waits another 5 s after resuming.
            countDownTimer?.cancel()
        }

        override fun onResume() {
            super.onResume()

            model?.also { model: Model ->
                model.countDownTimer?.also { countDownTimer: Long ->
                    if (countDownTimer > 0L) {
                        // Ticks every second but onTick is empty; only onFinish has an effect. A
                        // Model value of 0 or null never starts a timer.
                        this.countDownTimer = object : CountDownTimer(countDownTimer, 1000L) {

                            override fun onTick(millisUntilFinished: Long) {

                            }

                            // The listener first gets onCountDownTimerCompleted. Dismissing then
                            // triggers onDismiss, so onClosed follows.
                            override fun onFinish() {
                                listener?.onCountDownTimerCompleted()
                                dismissInternal()
                            }
                        }

                        this.countDownTimer?.start()
                    }
                }
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            // Cancels again in case the fragment is destroyed without onPause having run last.
            countDownTimer?.cancel()
        }

        override fun onDismiss(dialog: android.content.DialogInterface) {
            super.onDismiss(dialog)
            // Every dismissal path ends here: the buttons, the close icon, the timer, and
            // replacement by a later show.
            listener?.onClosed()
        }

        /**
         * Because setCancelable(false) is applied in onCreateDialog, onCanceled is expected to be
         * rare. Dismissal still calls onClosed.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            listener?.onCanceled()
        }

        /**
         * Called by the primary button. The listener sees the button's action and URL before
         * dismiss, and onClosed follows from onDismiss.
         */
        fun onButtonClicked(
            buttonAction: String?,
            buttonActionURL: String?
        ) {
            listener?.onPrimaryButtonClicked(
                buttonAction = buttonAction,
                buttonActionURL = buttonActionURL
            )
            dismiss()
        }

        /**
         * The secondary button's counterpart, with the same order: the listener callback first,
         * then dismiss.
         */
        fun onButtonTwoClicked(
            buttonAction: String?,
            buttonActionURL: String?
        ) {
            listener?.onSecondaryButtonClicked(
                buttonAction = buttonAction,
                buttonActionURL = buttonActionURL
            )
            dismiss()
        }

        fun closeDialog() {
            dismiss()
        }

        // Closes the dialog only while its view is still attached.
        private fun dismissInternal() {
            if (binding?.root?.isAttachedToWindow!!) {
                tryRun { closeDialog() }
            }
        }

    }

}
