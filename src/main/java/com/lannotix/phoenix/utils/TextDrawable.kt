/*
 * Draws one line of centred text over a filled rectangle or oval, with an optional border inset
 * inside the bounds. The Builder gathers text, colors, font size and shape through chained calls.
 * beginConfig exposes the config interface, endConfig exposes the shape interface, and buildRound
 * or build pass the builder to the private constructor, which copies its values into paints and
 * fields once. A width, height or font size of -1 means the value is derived from the bounds each
 * time the drawable is drawn.
 */
package com.lannotix.phoenix.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape

import java.util.Locale

/**
 * A generic text drawable which can be used for rendering non-square image.
 *
 * Note: Its responsibility is to only draw an image inside the bound specified
 * in draw(Canvas) call.
 */
class TextDrawable private constructor(builder: Builder) : ShapeDrawable(builder.shape) {
    /**
     * Center alignment makes the x passed to drawText the horizontal midpoint of the text.
     */
    private var textPaint: Paint

    /**
     * Kept only so drawBorder can match the border outline to the filled shape drawn by
     * ShapeDrawable.
     */
    private val shape: RectShape
    private val height: Int
    private val width: Int
    private val radius: Float
    private val fontSize: Int
    private val borderThickness: Int
    private var text: String
    private val borderPaint: Paint

    init {
        // shape properties
        shape = builder.shape
        height = builder.height
        width = builder.width
        radius = builder.radius

        // text and color
        text = if (builder.toUpperCase) builder.text.uppercase(Locale.getDefault()) else builder.text
        fontSize = builder.fontSize
        textPaint = Paint().apply {
            color = builder.textColor
            isAntiAlias = true
            isFakeBoldText = builder.isBold
            style = Paint.Style.FILL
            typeface = builder.font
            textAlign = Paint.Align.CENTER
            strokeWidth = builder.borderThickness.toFloat()
        }

        // border
        borderThickness = builder.borderThickness
        borderPaint = Paint().apply {
            color = builder.borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderThickness.toFloat()
        }

        // drawable paint color
        paint.color = builder.color
    }

    /**
     * super.draw fills the shape in the drawable's paint color. The border is drawn over it, and
     * then the text is drawn relative to the bounds' top-left corner. For 100x60 bounds with every
     * size at -1, the font size is 30, x is 50, and the baseline is 30 minus half of (descent +
     * ascent). Because ascent is negative, this places the text box centred vertically.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r: Rect = bounds

        // draw border
        if (borderThickness > 0) {
            drawBorder(canvas)
        }
        // The translation is undone afterwards, so drawing that follows on the same canvas is not
        // shifted.
        val count = canvas.save()
        canvas.translate(r.left.toFloat(), r.top.toFloat())

        // draw text
        var width = width
        var height = height

        width = if (width < 0) r.width() else width
        height = if (height < 0) r.height() else height

        val fontSize = if (fontSize < 0) Math.min(width, height) / 2 else fontSize

        textPaint.textSize = fontSize.toFloat()
        canvas.drawText(text, (width / 2).toFloat(), height / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        canvas.restoreToCount(count)
    }

    /**
     * Changes only the text's alpha; the shape fill and the border are left unchanged.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        textPaint.colorFilter = cf
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Returns -1 when no width was set, which Drawable treats as having no intrinsic size.
     */
    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

    /**
     * The stroke is centred on its path, so the rectangle is inset by half the thickness to keep
     * the whole border inside the bounds; a thickness of 5 gives an inset of 2.5. Any shape other
     * than oval or rounded rectangle gets a plain rectangle.
     */
    private fun drawBorder(canvas: Canvas) {
        val rect = RectF(bounds)
        rect.inset(borderThickness / 2.toFloat(), borderThickness / 2.toFloat())
        if (shape is OvalShape) {
            canvas.drawOval(rect, borderPaint)
        } else if (shape is RoundRectShape) {
            canvas.drawRoundRect(rect, radius, radius, borderPaint)
        } else {
            canvas.drawRect(rect, borderPaint)
        }
    }

    /**
     * Steps that are chained between beginConfig and endConfig; Builder overrides each method with
     * a non-null return type.
     */
    interface IConfigBuilder {
        fun textColor(color: Int): IConfigBuilder?

        fun fontSize(size: Int): IConfigBuilder?

        fun toUpperCase(): IConfigBuilder?

        fun bold(): IConfigBuilder?

        fun endConfig(): IShapeBuilder?
    }

    /**
     * Returned by round(); it declares no members.
     */
    interface IBuilder

    interface IShapeBuilder {
        fun buildRound(text: String?, color: Int): TextDrawable?
    }

    /**
     * Defaults are a gray fill, white text, no border, a sans-serif-light font and a rectangle
     * shape. Sizes of -1 mean they are taken from the bounds. borderColor and font have no
     * setters, so they always keep these defaults.
     */
    class Builder : IConfigBuilder, IShapeBuilder, IBuilder {
        var text: String
        var color: Int
        var textColor: Int
        var borderThickness: Int
        var width: Int
        var height: Int
        val borderColor: Int
        var shape: RectShape
        val font: Typeface?
        var fontSize: Int
        var isBold: Boolean
        var toUpperCase: Boolean
        var radius: Float

        constructor() {
            text = ""
            color = Color.GRAY
            textColor = Color.WHITE
            borderThickness = 0
            width = -1
            height = -1
            shape = RectShape()
            font = Typeface.create("sans-serif-light", Typeface.NORMAL)
            fontSize = -1
            isBold = false
            toUpperCase = false
            borderColor = Color.WHITE
            radius = 0f
        }

        /**
         * Begin the builder configuration.
         */
        fun beginConfig(): IConfigBuilder {
            return this
        }

        /**
         * Set text color of the drawable.
         *
         * @param color Color
         * @return builder
         */
        override fun textColor(color: Int): IConfigBuilder {
            this.textColor = color
            return this
        }

        /**
         * Set font size of the text.
         *
         * @param size size
         * @return builder
         */
        override fun fontSize(size: Int): IConfigBuilder {
            fontSize = size
            return this
        }

        /**
         * Set text to be uppercase.
         *
         * @return builder
         */
        override fun toUpperCase(): IConfigBuilder {
            toUpperCase = true
            return this
        }

        /** Set the text bold. */
        override fun bold(): IConfigBuilder {
            isBold = true
            return this
        }

        /**
         * End the builder configuration.
         *
         * @return builder
         */
        override fun endConfig(): IShapeBuilder {
            return this
        }

        /**
         * Build oval shaped TextDrawable.
         *
         * @param text  Text
         * @param color Color
         * @return TextDrawable
         */
        override fun buildRound(text: String?, color: Int): TextDrawable {
            // round() changes the builder's shape field, so any later build call from this same
            // builder also produces an oval.
            round()
            return build(text, color)
        }

        /**
         * Set the shape of the drawable to round.
         *
         * @return builder
         */

        fun round(): IBuilder {
            shape = OvalShape()
            return this
        }

        /**
         * Create the TextDrawable based on parameters supplied to builder.
         *
         * @param text  Text
         * @param color Color
         * @return TextDrawable
         */
        fun build(text: String?, color: Int): TextDrawable {
            // A null text keeps whatever text the builder already holds, which is empty by
            // default. Each call creates a new drawable from the builder's current state.
            this.color = color
            if (text != null) {
                this.text = text
            }
            return TextDrawable(this)
        }
    }
}
