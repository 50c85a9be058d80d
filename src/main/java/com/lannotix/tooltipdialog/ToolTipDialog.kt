package com.lannotix.tooltipdialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lannotix.mobile.R

/**
 * A full-screen dialog that dims the screen, leaves the peek-through views visible, and shows a
 * bubble (image, title and text) pointing at a target view. A tap anywhere closes it.
 */
class ToolTipDialog(
    context: Context,
    themeResId: Int,
    private val activity: Activity?,
    private val arrowPosition: ArrowPosition,
) : Dialog(context, themeResId) {

    /** Where the bubble sits against the point it is aimed at. */
    enum class Position { BELOW }

    /** The corner of the bubble that its arrow leaves from. */
    enum class ArrowPosition { TOPRIGHT }

    private val peekThroughViews = mutableListOf<View>()
    private var target: Target? = null

    private val backdrop = object : View(context) {
        override fun onDraw(canvas: Canvas) {
            // Each peek-through view is cut out of the dim layer, so it stays as bright as before.
            val location = IntArray(2)
            val own = IntArray(2)
            getLocationOnScreen(own)
            peekThroughViews.forEach { view ->
                view.getLocationOnScreen(location)
                val left = location[0] - own[0]
                val top = location[1] - own[1]
                canvas.clipOutRect(Rect(left, top, left + view.width, top + view.height))
            }
            canvas.drawColor(DIM_COLOUR)
        }
    }

    private val root = FrameLayout(context)
    private val bubble: View = layoutInflater.inflate(R.layout.tooltip_dialog, root, false)

    init {
        root.addView(backdrop, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(bubble)
        root.setOnClickListener { dismiss() }
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun hideImage() {
        bubble.requireViewById<ImageView>(R.id.tooltip_image).visibility = View.GONE
    }

    fun hideTitle() {
        bubble.requireViewById<TextView>(R.id.tooltip_title).visibility = View.GONE
    }

    fun content(text: String) {
        bubble.requireViewById<TextView>(R.id.tooltip_content).text = text
    }

    fun target(view: View) {
        target = ViewTarget(view)
    }

    fun addPeekThroughView(view: View) {
        peekThroughViews += view
        backdrop.invalidate()
    }

    /**
     * Places the bubble [offset] pixels below the point ([x], [y]) on screen, with its arrow
     * corner (top right) at x; [width] is the target's width, which the bubble may not shrink below.
     */
    fun pointTo(x: Int, y: Int, position: Position, offset: Int, width: Int) {
        bubble.minimumWidth = width
        bubble.post {
            val own = IntArray(2)
            root.getLocationOnScreen(own)
            val left = when (arrowPosition) {
                ArrowPosition.TOPRIGHT -> x - bubble.width
            }
            val top = when (position) {
                Position.BELOW -> y + offset
            }
            bubble.x = (left - own[0]).coerceAtLeast(0).toFloat()
            bubble.y = (top - own[1]).coerceAtLeast(0).toFloat()
        }
    }

    private companion object {
        const val DIM_COLOUR = 0x99000000.toInt()
    }
}
