/*
 * Draws a dimmed overlay with a see-through window over its child views, outlined in a colour that
 * follows face-detection feedback. updateFaceCaptureFrame sets the window shape and the
 * configurations that size the oval. onFacePositionError and onFacePositionOK move a three-value
 * State and recolour the shared stroke paint. dispatchDraw renders the children, paints the
 * overlay into an off-screen bitmap and copies that bitmap over them.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations
import com.tallenix.mobileid.image_processor.face_detection.FacePositionState
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureFrameFormat

class FaceCaptureMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var overlayBitmap: Bitmap? = null

    private var frameFormat: FaceCaptureFrameFormat = FaceCaptureFrameFormat.OVAL
    private var configurations: FaceCaptureConfigurations? = null

    /**
     * The state methods later change only this paint's colour; it starts neutral to match the
     * initial NO_FACE state. The stroke is centred on the shape's edge, so 7 of its 14 pixels fall
     * inside the window.
     */
    private val paint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        strokeWidth = 14f
        color = ContextCompat.getColor(context, colorNeutral)
        style = Paint.Style.STROKE
        alpha = 255
        strokeCap = Paint.Cap.ROUND
    }

    private var state: FaceCaptureMask.State = FaceCaptureMask.State.NO_FACE

    /**
     * Scales the eye-distance threshold from camera-stream pixels to view pixels, e.g. width 1080,
     * threshold 160 and streamResolutionHeight 720 give 240. Without configurations it returns 0,
     * so the oval shrinks to a point at the centre.
     */
    private fun getMaxIntraOcularDistance(): Int {
        return configurations?.run {
            width * maxIntraOcularDistanceThreshold / streamResolutionHeight
        } ?: 0
    }

    // Overriding the base function to draw using Canvas
    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first so that the overlay bitmap lands on top of them.
        super.dispatchDraw(canvas)

        // CLEAR is applied in this separate bitmap, where it leaves transparent pixels that reveal
        // the children once copied over, rather than erasing what the children already drew on the
        // view's canvas.
        overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        overlayBitmap?.let { bitmap ->
            val customCanvas = Canvas(bitmap)

            val defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            val backgroundPaint = Paint(defaultPaint).apply {
                color = ContextCompat.getColor(context, R.color.colorFaceCaptureBgSdkEnrolment)
            }
            customCanvas.drawRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                backgroundPaint
            )

            // CLEAR zeroes every pixel it covers, so the shape drawn with this paint becomes a
            // window in the background fill.
            val clearEyesPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                color = Color.TRANSPARENT
            }

            when (frameFormat) {
                FaceCaptureFrameFormat.SQUARE -> {
                    // The window is 85% of the width and 80% of the height, centred: a width of
                    // 1000 gives left 75 and right 925.
                    val left: Float = (width - width * 0.85f) / 2f
                    val top: Float = (height - height * 0.8f) / 2f
                    val right: Float = left + width * 0.85f
                    val bottom: Float = top + height * 0.8f

                    val drawRect = RectF(left, top, right, bottom)

                    customCanvas.drawRect(drawRect, clearEyesPaint)

                    // Each corner gets a quarter arc in a 10-pixel box plus two 60-pixel legs
                    // running along the edges from the exact corner; the moveTo calls keep the
                    // pieces apart, so no line joins one corner to the next.
                    customCanvas.drawPath(Path().apply {

                        moveTo(drawRect.left, drawRect.top + 5f)
                        arcTo(
                            RectF(
                                drawRect.left,
                                drawRect.top,
                                drawRect.left + 10f,
                                drawRect.top + 10f
                            ), 180f, 90f
                        )

                        moveTo(drawRect.left, drawRect.top)
                        lineTo(drawRect.left + 60f, drawRect.top)
                        moveTo(drawRect.left, drawRect.top)
                        lineTo(drawRect.left, drawRect.top + 60f)

                        moveTo(drawRect.right - 5f, drawRect.top)
                        arcTo(
                            RectF(
                                drawRect.right - 10f,
                                drawRect.top,
                                drawRect.right,
                                drawRect.top + 10f
                            ), 270f, 90f
                        )

                        moveTo(drawRect.right, drawRect.top)
                        lineTo(drawRect.right - 60f, drawRect.top)
                        moveTo(drawRect.right, drawRect.top)
                        lineTo(drawRect.right, drawRect.top + 60f)

                        moveTo(drawRect.right, drawRect.bottom - 5f)
                        arcTo(
                            RectF(
                                drawRect.right - 10f,
                                drawRect.bottom - 10f,
                                drawRect.right,
                                drawRect.bottom
                            ), 0f, 90f
                        )

                        moveTo(drawRect.right, drawRect.bottom)
                        lineTo(drawRect.right - 60f, drawRect.bottom)
                        moveTo(drawRect.right, drawRect.bottom)
                        lineTo(drawRect.right, drawRect.bottom - 60f)

                        moveTo(drawRect.left + 5f, drawRect.bottom)
                        arcTo(
                            RectF(
                                drawRect.left,
                                drawRect.bottom - 10f,
                                drawRect.left + 10f,
                                drawRect.bottom
                            ), 90f, 90f
                        )

                        moveTo(drawRect.left, drawRect.bottom)
                        lineTo(drawRect.left + 60f, drawRect.bottom)
                        moveTo(drawRect.left, drawRect.bottom)
                        lineTo(drawRect.left, drawRect.bottom - 60f)
                    }, paint)
                }

                FaceCaptureFrameFormat.OVAL -> {
                    // The oval is 2.5 times the scaled eye distance wide and 1.3 times that high,
                    // e.g. 240 gives 600 by 780; in a 1080 by 1920 view it spans left 240, top
                    // 570, right 840, bottom 1350.
                    val diameter = getMaxIntraOcularDistance() * 2.5f

                    val left = (width - diameter) / 2f
                    val top = (height - 1.3f * diameter) / 2f
                    val right = width - left
                    val bottom = height - top

                    val oval = RectF(left, top, right, bottom)

                    customCanvas.drawOval(oval, clearEyesPaint)

                    customCanvas.drawOval(oval, paint)
                }
            }
        }

        overlayBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    fun onFacePositionError(facePosition: FacePositionState) {
        // Only NO_FACE keeps the neutral colour; every other error state, blur and crop failure
        // included, shows the not-OK colour.
        val localState: FaceCaptureMask.State = when (facePosition) {
            FacePositionState.NO_FACE -> FaceCaptureMask.State.NO_FACE
            else -> FaceCaptureMask.State.FACE_NOT_OK
        }

        // Because of this check, repeated errors in the same group cause no redraw; invalidate
        // leads to a new dispatchDraw with the updated paint colour.
        if (state != localState) {
            state = localState
            paint.color = ContextCompat.getColor(context, state.color)
            invalidate()
        }

    }

    fun onFacePositionOK() {
        if (state != FaceCaptureMask.State.FACE_OK) {
            state = FaceCaptureMask.State.FACE_OK
            paint.color = ContextCompat.getColor(context, state.color)
            invalidate()
        }
    }

    /**
     * Stores the values without invalidating, so the new shape and size appear only when something
     * else triggers a redraw, such as a state change.
     */
    fun updateFaceCaptureFrame(
        faceMaskParameters: FaceMaskParameters,
        faceCaptureConfigurations: FaceCaptureConfigurations
    ) {
        frameFormat = faceMaskParameters.frameFormat
        configurations = faceCaptureConfigurations
    }


    // Representation of the current state
    private enum class State(val color: Int) {
        /**
         * Each constant holds a colour resource id, which ContextCompat turns into a colour only
         * when the state changes.
         */
        FACE_OK(colorOk),
        FACE_NOT_OK(colorNotOk),
        NO_FACE(colorNeutral)
    }


    companion object {
        /**
         * Companion values are initialised when the class loads, so the paint initializer can
         * already read colorNeutral.
         */
        private val colorOk: Int = R.color.colorFaceCaptureColorOkSdkEnrolment
        private val colorNotOk: Int = R.color.colorFaceCaptureColorNotOkSdkEnrolment
        private val colorNeutral: Int = R.color.colorFaceCaptureColorNeutralSdkEnrolment
    }
}
