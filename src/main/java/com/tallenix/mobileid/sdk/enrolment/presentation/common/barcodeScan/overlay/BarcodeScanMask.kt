/*
 * Draws a translucent scrim over this layout's children, leaving a clear square of
 * barcode_scan_mask_size in the centre. After super.dispatchDraw has drawn the children, a new
 * full-size bitmap is made on every draw. It is filled with the scan background colour, the
 * centred square is erased, and the bitmap is painted on top. Children therefore show dimmed
 * everywhere except inside the square window.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.barcodeScan.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tallenix.mobileid.sdk.enrolment.R

internal class BarcodeScanMask @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Side length in pixels of the undimmed square; it is not clamped, so a value larger than the
     * view pushes the window's edges past the bounds.
     */
    private val maskSize = resources.getDimensionPixelSize(R.dimen.barcode_scan_mask_size_sdk_enrolment).toFloat()
    private var maskBitmap: Bitmap? = null

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        maskBitmap?.let { bitmap ->
            val extBitmapCanvas = Canvas(bitmap)

            val rectPaint = Paint(Paint(Paint.ANTI_ALIAS_FLAG))
            rectPaint.color = ContextCompat.getColor(context, R.color.colorBarcodeScanBgSdkEnrolment)
            // 102 of 255 is the alpha fraction the existing note refers to.
            rectPaint.alpha = 102  // 40%

            extBitmapCanvas.drawRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), rectPaint)

            // The square is centred on both axes; for a 1080x1920 view with maskSize 600 this
            // gives left 240, top 660, right 840, bottom 1260.
            val areaRectTop = RectF((width.toFloat() - maskSize) / 2, (height - maskSize) / 2, width.toFloat() - (width.toFloat() - maskSize) / 2, height - (height - maskSize) / 2)

            val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // CLEAR sets the covered bitmap pixels to fully transparent instead of blending, which
            // is what cuts the window out of the scrim.
            eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            eraserPaint.color = Color.TRANSPARENT

            extBitmapCanvas.drawRect(areaRectTop, eraserPaint)
        }

        maskBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }
}
