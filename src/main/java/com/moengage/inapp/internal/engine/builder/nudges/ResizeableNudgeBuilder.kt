/*
 * Base for nudges whose primary container can be switched between a minimised and a fullscreen
 * size with animated controller buttons. attachDisplaySizeControllers adds the two buttons, and
 * each click builds a fresh AnimatorSet through getResizeValueAnimator. The click also attaches a
 * fullscreen or minimise transition listener, which calls back onDisplaySizeChangeStart and
 * onDisplaySizeChangeEnd. Those forward to the single displaySizeChangeListener, which
 * handleBackgroundImageForResizeableNudge installs to show or hide a background image during the
 * change. Helpers for mute buttons and for fading in a media controller that can hide itself later
 * are also here.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.generateBitmapFromRes
import com.moengage.inapp.internal.engine.utils.getFullScreenViewDimension
import com.moengage.inapp.internal.engine.utils.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.getUnspecifiedViewDimension
import com.moengage.inapp.internal.listeners.OnInAppDisplaySizeChangeListener
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle

/**
 * Every size computation below reads the payload's primary container and the view creation meta
 * from the widgetBuilderMeta passed to NudgeBuilder.
 */
internal abstract class ResizeableNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
) : NudgeBuilder(widgetBuilderMeta) {

    /**
     * Only one listener is held, and handleBackgroundImageForResizeableNudge overwrites it; while
     * it is null the size change callbacks do nothing.
     */
    var displaySizeChangeListener: OnInAppDisplaySizeChangeListener? = null

    /**
     * Prefix for every log line here and for the log message classes that take this builder.
     */
    internal val logTag = "InApp_8.8.1_ResizeableNudgeBuilder"

    /**
     * Not assigned in this class; reading it before it has been set throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var currentDisplaySize: DisplaySize

    /**
     * Sets the view's size to the linear blend of two dimensions for the animation fraction and
     * centres it. For a width going from 400 to 1000 at fraction 0.5, the width is 400 + 0.5 × 600
     * = 700; toInt truncates any fractional pixel.
     */
    internal fun updateViewAnimatedDimension(
        view: View,
        initialDimension: ViewDimension,
        finalDimension: ViewDimension,
        fraction: Float
    ) {
        val currentWidth =
            (initialDimension.width + fraction * (finalDimension.width - initialDimension.width)).toInt()
        val currentHeight =
            (initialDimension.height + fraction * (finalDimension.height - initialDimension.height)).toInt()
        widgetBuilderMeta.sdkInstance.logger.log {
            "$logTag updateViewAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight"
        }
        // The cast requires FrameLayout params, otherwise ClassCastException is thrown.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER
        params.width = currentWidth
        params.height = currentHeight
        view.layoutParams = params
    }

    /**
     * Adds the fullscreen and minimise buttons to controllerContainer in the same bottom-end
     * corner and shows only the one that leads away from displaySize. Each click reads the
     * container's current layout params when it builds its animator, so the animation starts from
     * wherever the container is at that moment.
     */
    fun attachDisplaySizeControllers(
        primaryContainer: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        controllerContainer: FrameLayout,
        mediaView: View,
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag addScreenControllers(): Will try to add displaySize controllers to media controller" }
        val fullScreenButton = getControllerButton(
            Gravity.END or Gravity.BOTTOM,
            R.drawable.moengage_inapp_fullscreen
        )
        val minimiseButton = getControllerButton(
            Gravity.END or Gravity.BOTTOM,
            R.drawable.moengage_inapp_minimise
        )
        // A new animator set and listener are made on every click, and the listener removes itself
        // from that set when the animation ends.
        fullScreenButton.setOnClickListener {
            val animatorSet = getResizeValueAnimator(
                primaryContainer, mediaContainer,
                mediaDimension, DisplaySize.FULLSCREEN, mediaView
            )
            animatorSet.addListener(
                FullscreenTransitionListener(
                    this, primaryContainer, mediaContainer,
                    fullScreenButton, minimiseButton, animatorSet, mediaView
                )
            )
            animatorSet.start()
        }
        controllerContainer.addView(fullScreenButton)
        minimiseButton.setOnClickListener {
            val animatorSet = getResizeValueAnimator(
                primaryContainer, mediaContainer,
                mediaDimension, DisplaySize.MINIMISED, mediaView
            )
            animatorSet.addListener(
                MinimiseTransitionListener(
                    this, primaryContainer,
                    minimiseButton, fullScreenButton, animatorSet, mediaView
                )
            )
            animatorSet.start()
        }
        controllerContainer.addView(minimiseButton)
        // Exactly one of the two overlapping buttons is visible; the transition listeners swap
        // them when an animation ends.
        when (displaySize) {
            DisplaySize.MINIMISED -> {
                fullScreenButton.visibility = View.VISIBLE
                minimiseButton.visibility = View.GONE
            }

            DisplaySize.FULLSCREEN -> {
                minimiseButton.visibility = View.VISIBLE
                fullScreenButton.visibility = View.GONE
            }
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag addScreenControllers(): displaySize controllers added successfully. Default displaySize: $displaySize" }
    }

    /**
     * Builds a square image button from the drawable resource id, with the given FrameLayout
     * gravity. Size and padding scale with density: at densityScale 2 the button is 96 px square
     * with 16 px padding. Throws IllegalStateException when the bitmap cannot be made.
     */
    fun getControllerButton(
        gravity: Int,
        id: Int
    ): ImageView {

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getControllerButton() : " }

        val drawable = generateBitmapFromRes(widgetBuilderMeta.sdkInstance, widgetBuilderMeta.context, id)
            ?: throw IllegalStateException("getControllerButton() : Couldn't create controller button, imageBitmap is null.")

        val imageView = ImageView(widgetBuilderMeta.context)
        val padding: Int = (8 * widgetBuilderMeta.densityScale).toInt()
        val size: Int = (48 * widgetBuilderMeta.densityScale).toInt()

        val viewDimension = ViewDimension(size, size)
        imageView.setImageBitmap(drawable)
        val controllerLayoutParams = FrameLayout.LayoutParams(
            viewDimension.width,
            viewDimension.height
        )
        controllerLayoutParams.gravity = gravity
        imageView.setPadding(padding, padding, padding, padding)
        imageView.layoutParams = controllerLayoutParams
        imageView.isClickable = true
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getControllerButton() : completed" }

        return imageView
    }

    /**
     * Throws ClassCastException if the primary container's style is not a ContainerStyle.
     */
    val primaryContainerStyle: ContainerStyle
        get() = widgetBuilderMeta.payload.primaryContainer.style as ContainerStyle

    /**
     * Reading this throws CouldNotCreateViewException when the payload sets no display size.
     */
    val displaySize: DisplaySize
        @Throws(CouldNotCreateViewException::class)
        get() = primaryContainerStyle.displaySize
            ?: throw CouldNotCreateViewException("'displaySize' is not defined for primary container.")

    /**
     * Builds a 300 ms set of two 0-to-1 animators that run together. One drives the primary
     * container from its current size to the target size; the other drives the media view between
     * its aspect-fitted minimised and fullscreen sizes.
     */
    @Throws(CouldNotCreateViewException::class)
    fun getResizeValueAnimator(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        mediaView: View
    ): AnimatorSet {

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getResizeValueAnimator(): will try build animator according to displaySize=$displaySize" }
        val primaryContainerModel = widgetBuilderMeta.payload.primaryContainer

        val initialDimension = ViewDimension(
            primaryContainerLayout.layoutParams.width,
            primaryContainerLayout.layoutParams.height
        )

        // A wrap-content height is a negative constant, not a pixel count, so it is replaced with
        // the measured height to give the interpolation a real starting value.
        if (initialDimension.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            initialDimension.height = getUnspecifiedViewDimension(primaryContainerLayout).height
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getResizeValueAnimator(): initial view dimension=$initialDimension" }

        // Width comes from the fullscreen dimension, and height is recomputed from the media's
        // aspect ratio with integer division. For a width of 1080 and media of 1920×1080, the
        // height is 1080 × 1080 / 1920 = 607. A zero media width throws ArithmeticException.
        val videoFullScreenDimension =
            getFullScreenViewDimension(widgetBuilderMeta.viewCreationMeta, primaryContainerModel.style)
        videoFullScreenDimension.height =
            videoFullScreenDimension.width * mediaDimension.height / mediaDimension.width
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getResizeValueAnimator(): fullscreen video dimension=$videoFullScreenDimension" }

        // The minimised media size applies the same aspect-ratio rule to the percentage-based
        // width.
        val videoMinimisedDimension =
            getViewDimensionsFromPercentage(
                widgetBuilderMeta.viewCreationMeta.deviceDimensions,
                primaryContainerModel.style
            )
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getResizeValueAnimator(): minimised video dimension=$videoMinimisedDimension" }

        videoMinimisedDimension.height =
            videoMinimisedDimension.width * mediaDimension.height / mediaDimension.width

        val finalDimension = when (displaySize) {
            DisplaySize.FULLSCREEN -> {
                getFullScreenViewDimension(widgetBuilderMeta.viewCreationMeta, primaryContainerModel.style)
            }

            DisplaySize.MINIMISED -> {
                getViewDimensionsFromPercentage(
                    widgetBuilderMeta.viewCreationMeta.deviceDimensions,
                    primaryContainerModel.style
                )
            }
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getResizeValueAnimator(): target view dimension=$finalDimension" }
        val sizeAnimator = ValueAnimator.ofFloat(0f, 1f)
        sizeAnimator.addUpdateListener(
            ResizeAnimationListener(
                this,
                primaryContainerLayout,
                mediaContainer,
                initialDimension,
                finalDimension,
                displaySize
            )
        )

        val mediaControllerAnimator = ValueAnimator.ofFloat(0f, 1f)
        mediaControllerAnimator.addUpdateListener(
            UpdateMediaControlsListener(
                displaySize, this,
                mediaView,
                videoMinimisedDimension,
                videoFullScreenDimension
            )
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getResizeValueAnimator(): completed" }

        // The interpolator set on the AnimatorSet applies to both child animators, so the
        // container and the media view ease in step.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(sizeAnimator, mediaControllerAnimator)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = 300
        return animatorSet
    }

    /**
     * Shows the off button when muted and the on button otherwise, so exactly one of the two is
     * visible after the call.
     */
    fun handleAudioController(isMute: Boolean, audioOffButton: View, audioOnButton: View) {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag handleAudioController(): isMute=$isMute" }
        if (isMute) {
            audioOffButton.visibility = View.VISIBLE
            audioOnButton.visibility = View.GONE
        } else {
            audioOffButton.visibility = View.GONE
            audioOnButton.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the background image at once for a minimised container, then installs the display size
     * listener that keeps it hidden whenever the nudge is minimised.
     */
    fun handleBackgroundImageForResizeableNudge(
        containerStyle: ContainerStyle,
        imageView: ImageView,
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag handleBackgroundImageForResizeableNudge() : " }
        if (containerStyle.displaySize == DisplaySize.MINIMISED) {
            imageView.visibility = View.GONE
        }
        displaySizeChangeListener = object : OnInAppDisplaySizeChangeListener {
            // This callback only ever hides the image; showing it happens in the start callback.
            override fun onDisplaySizeChangeEnd(currentDisplaySize: DisplaySize) {
                widgetBuilderMeta.sdkInstance.logger.log { "$logTag handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeEnd(): currentDisplaySize: $currentDisplaySize" }
                if (currentDisplaySize == DisplaySize.MINIMISED) {
                    imageView.visibility = View.GONE
                }
            }

            // The argument is the size being left. Leaving minimised shows the image for the grow,
            // and leaving fullscreen hides it before the shrink.
            override fun onDisplaySizeChangeStart(currentDisplaySize: DisplaySize) {
                widgetBuilderMeta.sdkInstance.logger.log { "$logTag handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeStart(): currentDisplaySize: $currentDisplaySize" }
                val visibility = if (currentDisplaySize == DisplaySize.MINIMISED) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                imageView.visibility = visibility
            }
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag handleBackgroundImageForResizeableNudge() : completed" }
    }

    /**
     * The transition listeners call this with the size being left; it does nothing when no
     * listener is set.
     */
    open fun onDisplaySizeChangeStart(displaySize: DisplaySize) {
        displaySizeChangeListener?.onDisplaySizeChangeStart(displaySize)
    }

    /**
     * The transition listeners call this with the size just reached.
     */
    open fun onDisplaySizeChangeEnd(displaySize: DisplaySize) {
        displaySizeChangeListener?.onDisplaySizeChangeEnd(displaySize)
    }

    /**
     * Makes the controller visible.
     * @param autoDismiss when {true}, the controller will dismiss in 1500 milliseconds
     */
    fun showMediaController(controllerView: View, autoDismiss: Boolean) {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag showMediaController(): " }
        // An already visible controller is left alone, so a second call neither restarts the fade
        // nor queues another hide task.
        if (controllerView.visibility == View.VISIBLE) {
            return
        }
        val fadeIn: Animation = AnimationUtils.loadAnimation(
            widgetBuilderMeta.context,
            R.anim.fade_in
        )
        fadeIn.duration = 300
        // fillAfter keeps the final state of the fade after it finishes.
        fadeIn.fillAfter = true
        controllerView.animation = fadeIn
        controllerView.setVisibility(View.VISIBLE)
        if (autoDismiss) {
            try {
                // The hide task is posted on the view and runs after 1500 ms; a failure to post it
                // is logged instead of thrown.
                controllerView.postDelayed(
                    HideMediaControllerTask(
                        controllerView, this
                    ), 1500
                )
            } catch (e: Throwable) {
                widgetBuilderMeta.sdkInstance.logger.log(1, e) { "$logTag showMediaController(): " }
            }
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag showMediaController(): completed" }
    }
}
