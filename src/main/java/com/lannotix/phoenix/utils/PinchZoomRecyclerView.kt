/*
 * A RecyclerView that lets the user pinch to scale everything it draws and drag the scaled
 * content, by wrapping the normal child drawing in a canvas translate and scale. Each touch event
 * goes first to the normal RecyclerView handling, then to a ScaleGestureDetector, and then to this
 * view's own drag tracking. The detector's listener updates scaleFactor, the translation and the
 * drag limits. Move events shift the translation within those limits. onMeasure records the view
 * size the limits are derived from. When the pinch ends the scale drops back to 1, and the next
 * draw then zeroes the translation.
 */
package com.lannotix.phoenix.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max
import kotlin.math.min

internal class PinchZoomRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    /**
     * Last position of the tracked pointer; each move event adds the difference from this point to
     * the translation.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var translateX = 0f
    private var translateY = 0f
    /**
     * Most negative translation allowed at the current scale, recomputed on every scale step; the
     * largest allowed translation is 0.
     */
    private var minOffsetX = 0f
    private var minOffsetY = 0f
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private var scaleFactor = 1.0f
    private val minScale = 1.0f
    private val maxScale = 3f

    /**
     * Left null in edit mode, where no gesture detector is created.
     */
    private var scaleDetector: ScaleGestureDetector? = null

    init {
        if(!isInEditMode){
            scaleDetector = ScaleGestureDetector(context, ScaleListener())
        }
    }

    /**
     * Resets the translation whenever the view is unscaled, so content snaps back once a pinch
     * ends. It then draws the children through the translate-then-scale transform, and the
     * save/restore pair keeps that transform off anything drawn later.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        if (scaleFactor == minScale) {
            translateX = 0f
            translateY = 0f
        }

        canvas.translate(translateX, translateY)
        canvas.scale(scaleFactor, scaleFactor)
        super.dispatchDraw(canvas)
        canvas.restore()

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(translateX, translateY)
        canvas.scale(scaleFactor, scaleFactor)
        canvas.restore()
    }

    /**
     * If the superclass throws IllegalArgumentException, the stack trace is printed and false is
     * returned, so the gesture is not intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        viewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The superclass runs first, so ordinary scrolling still happens alongside pinching and
        // dragging.
        super.onTouchEvent(ev)
        val action = ev.action
        scaleDetector!!.onTouchEvent(ev)
        when (action and  MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val x: Float = ev.x
                val y: Float = ev.y

                lastTouchX = x
                lastTouchY = y
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                run {
                    // The index bits of a move event are zero, so this reads the first pointer.
                    val pointerIndex: Int = action and MotionEvent.ACTION_POINTER_INDEX_MASK shr  MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    val x: Float = ev.getX(pointerIndex)
                    val y: Float = ev.getY(pointerIndex)

                    val dx = x - lastTouchX
                    val dy = y - lastTouchY

                    translateX += dx
                    translateY += dy

                    // Clamps the translation to the range [minOffsetX, 0]. With a width of 1000
                    // and a scale of 2, that range is [-1000, 0], which keeps the scaled content
                    // covering the view.
                    if (translateX > 0) translateX = 0f else if (translateX < minOffsetX) translateX = minOffsetX
                    if (translateY > 0) translateY = 0f else if(translateY < minOffsetY) translateY = minOffsetY

                    lastTouchX = x
                    lastTouchY = y

                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> activePointerId = MotionEvent.INVALID_POINTER_ID
            MotionEvent.ACTION_CANCEL -> activePointerId = MotionEvent.INVALID_POINTER_ID
            // Handles one finger lifting while others remain down.
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex: Int =
                    (action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr  MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId: Int = ev.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // The active pointer went up; continue tracking with the other one.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = ev.getX(newPointerIndex)
                    lastTouchY = ev.getY(newPointerIndex)
                    activePointerId = ev.getPointerId(newPointerIndex)
                }
            }
        }
        // Always reports the event as consumed.
        return true
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Multiplies in this step's change, then clamps the total to the range 1 to 3.
            scaleFactor *= detector.scaleFactor
            // Don't let the object get too small or too large.
            scaleFactor =
                max(minScale, min(scaleFactor, maxScale))
            // Shifts the translation so that the point under the pinch focus stays put. With
            // translateX 0, focusX 100 and a step of 1.1, base_x is 100 and x is 10, so translateX
            // becomes -10. This adjustment is skipped once the clamped scale reaches the maximum.
            if (scaleFactor < maxScale) {
                val focusX = detector.focusX
                val focusY = detector.focusY
                val base_x = focusX - translateX
                val base_y = focusY - translateY
                val x = base_x * detector.scaleFactor - base_x
                val y = base_y * detector.scaleFactor - base_y
                translateX -= x
                translateY -= y
            }

            // With a width of 1000 and a scale of 1.5, the limit is -500. At a scale of 1 the
            // limit is 0, which allows no drag.
            minOffsetX = viewWidth - scaleFactor * viewWidth
            minOffsetY = viewHeight - scaleFactor * viewHeight
            invalidate()
            return true
        }


        /**
         * The zoom lasts only while the pinch is in progress.
         */
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            scaleFactor = minScale
            invalidate()
        }
    }
}
