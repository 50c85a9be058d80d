/*
 * Dims this view's whole area and cuts a clear hole around an anchor view so the anchor shows
 * through. The dim layer is painted into an offscreen bitmap the size of this view, and
 * dispatchDraw copies that bitmap to the screen. The bitmap is rebuilt only when the invalidated
 * flag is set or the bitmap is missing or recycled. onLayout sets that flag, so the next draw
 * after a layout builds a fresh frame.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * mOffset widens the hole by that many pixels on every side.
 */
class OverlayView(
    context: Context?,
    private val mAnchorView: View,
    private val highlightShape: HighLightShape,
    private val mOffset: Float,
    private val overlayWindowBackground: Int,
) : View(context) {
    /**
     * Starts true so the first draw builds the bitmap.
     */
    private var invalidated = true
    private var bitmap: Bitmap? = null

    init {
        tag = "OverlayView"
    }

    private fun createWindowFrame() {
        val width = measuredWidth
        val height = measuredHeight
        // With a zero measured size nothing is built and invalidated stays true, so each draw
        // tries again.
        if (width > 0 && height > 0) {
            bitmap?.recycle()
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = bitmap?.let { Canvas(it) }
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = overlayWindowBackground
            paint.isAntiAlias = true
            // The fixed alpha of 120 out of 255 replaces the colour's own alpha.
            paint.alpha = mDefaultOverlayAlphaRes
            canvas?.drawRect(rect, paint)
            paint.color = Color.TRANSPARENT
            // SRC_OUT with a transparent source leaves the pixels under the shape fully clear,
            // which cuts the hole.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            val holeRectF = calculateRectInWindow(mAnchorView)
            val overlayViewRect = calculateRectInWindow(this)
            // The rect starts at zero size at the anchor's top-left, relative to this view, and is
            // then grown. For example, an anchor at (100,200) sized 80x40, this view at (0,50) and
            // an offset of 8 give the rect (92,142,188,198).
            val actualRectF = RectF(
                holeRectF.left - overlayViewRect.left,
                holeRectF.top - overlayViewRect.top,
                holeRectF.left - overlayViewRect.left,
                holeRectF.top - overlayViewRect.top,
            )
            actualRectF.left -= mOffset
            actualRectF.top -= mOffset
            actualRectF.right += mAnchorView.measuredWidth + mOffset
            actualRectF.bottom += mAnchorView.measuredHeight + mOffset
            when (highlightShape) {
                // With NONE the dim layer covers everything and no hole is cut.
                HighLightShape.NONE -> {}
                HighLightShape.OVAL -> {
                    canvas?.drawOval(actualRectF, paint)
                }

                HighLightShape.RECTANGLE -> {
                    canvas?.drawRect(actualRectF, paint)
                }

                else -> {}
            }
            invalidated = false
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (invalidated || bitmap == null || bitmap!!.isRecycled) {
            createWindowFrame()
        }
        if (bitmap != null && !bitmap!!.isRecycled) {
            canvas.drawBitmap(bitmap!!, 0f, 0f, null)
        }
    }

    override fun isInEditMode(): Boolean {
        return true
    }

    /**
     * Layout may move this view or the anchor, so the hole must be recomputed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        invalidated = true
    }

    enum class HighLightShape {
        NONE, OVAL, RECTANGLE
    }

    companion object {
        private const val mDefaultOverlayAlphaRes = 120

        @Composable
        fun Compose(modifier: Modifier = Modifier, mAnchorView: View, highlightShape: HighLightShape, offset: Float, overlayWindowBackground: Int) {
            AndroidView(
                modifier = modifier,
                factory = { context -> OverlayView(context, mAnchorView, highlightShape, offset, overlayWindowBackground) })
        }

        /**
         * Returns the view's window-space bounds, built from its window location plus its measured
         * size.
         */
        fun calculateRectInWindow(view: View): RectF {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val rectF = RectF(
                location[0].toFloat(),
                location[1].toFloat(),
                (location[0] + view.measuredWidth).toFloat(),
                (location[1] + view.measuredHeight).toFloat(),
            )
            return rectF
        }
    }
}
