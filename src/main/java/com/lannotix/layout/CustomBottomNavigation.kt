/*
 * Extends the Material bottom navigation view and, on every size change, recomputes a set of
 * anchor points and two corner rectangles from the view's width, its height and a fixed unit of 70
 * pixels. It then calls drawBottomNav with the flag stored by isCurveShown. The points and
 * rectangles are public fields. isCurveShown only stores the flag; it is read at the next size
 * change.
 */
package com.lannotix.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.math.max

class CustomBottomNavigation(context: Context?, attrs: AttributeSet?) :
    BottomNavigationView(context!!, attrs) {
    private var viewWidth = 0
    private var curveShown = false
    private val miniFabThresholdDp = 470
    private val unit = 70
    val leftCurveRect = RectF()
    val rightCurveRect = RectF()
    val leftPoint = Point()
    val topCenterPoint = Point()
    val leftInnerPoint = Point()

    val centerLeftPoint = Point()
    private var centerPoint = Point()
    val rightPoint = Point()
    val centerRightPoint = Point()
    val rightInnerPoint = Point()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = width
        val viewHeight = height

        // All the arithmetic is integer. For a 1080 by 180 view: x = 540 - 140 - 23 = 377 and y =
        // 180 * 3 / 9 = 60.
        leftPoint.set(viewWidth / 2 - unit * 2 - (unit / 3), height * 3 / 9)

        topCenterPoint.x = viewWidth / 2
        topCenterPoint.y = (unit / 5)
        // This assigns the reference, so centerPoint and topCenterPoint become the same Point
        // object.
        centerPoint = topCenterPoint
        rightPoint.set(viewWidth / 2 + unit * 2 +  (unit/3) , height * 3 / 9)

        leftInnerPoint.set(
            leftPoint.x + unit + (unit /4),
            leftPoint.y
        )

        // Each center point sits one unit from the middle: 470 and 610 for a width of 1080.
        centerLeftPoint.set(centerPoint.x - unit * 2 + unit, centerPoint.y)
        centerRightPoint.set(centerPoint.x + unit * 2 - unit, centerPoint.y)

        // Both inner points move 87 (70 + 17) toward the middle, giving 464 on the left and 616 on
        // the right for a width of 1080.
        rightInnerPoint.set(rightPoint.x - (unit + (unit / 4)), rightPoint.y)

        // For left corner
        leftCurveRect.set(0f, height * 3 / 9f, 60f, height / 2f)
        // For right corner
        rightCurveRect.set(viewWidth - 60f, height * 3 / 9f, viewWidth.toFloat(), height / 2f)

        drawBottomNav(curveShown)
    }

    fun drawBottomNav(isCurveShown: Boolean) {
    }

    private val fabSizeDimension: Int
        get() {
            val resources = resources
            val largestScreenDimension =
                max(resources.configuration.screenWidthDp, resources.configuration.screenHeightDp)
            // The larger screen side in dp decides the size: under 470 selects the mini FAB size,
            // otherwise the normal size.
            return if (largestScreenDimension < miniFabThresholdDp) {
                resources.getDimensionPixelSize(R.dimen.design_fab_size_mini)
            } else resources.getDimensionPixelSize(R.dimen.design_fab_size_normal)
        }

    fun isCurveShown(isCurveShown: Boolean) {
        curveShown = isCurveShown
    }

}
