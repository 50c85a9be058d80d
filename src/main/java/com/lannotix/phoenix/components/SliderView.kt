package com.lannotix.phoenix.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider

/**
 * A [Slider] of the material design components library with [Phoenix] styles
 * for a standard and a labeled mode.
 *
 * XML namespace for attributes:
 * ```
 * xmlns:app="http://schemas.android.com/apk/res-auto"
 * ```
 * XML namespace for attributes:
 * ```
 * xmlns:android="http://schemas.android.com/apk/res/android"
 * ```
 * @property currentValue Gets/Sets current/checked index/value of slider in [STYLE.WITH_LABEL]
 * mode, used for drawing label text, user should not override this property
 * @property labels A [Array]<[String]> contains labels which will be placed on each slider value
 * position in [STYLE.WITH_LABEL] mode
 * @property textPaint Gets [Paint] which used to draw texts on canvas. User can modify
 * this paint according to their needs.
 * @property currentStyle Gets/Sets [STYLE] which holds style/design of the slider
 *
 * @constructor Creates a [SliderView] with the given [Context], [AttributeSet] and default style
 */
public class SliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Slider(context, attrs) {

    /**
     * Set by setLabeledSlider and updated by the change listener it adds, as the slider value truncated
     * to Int (2.7 becomes 2). onDraw compares each step against it to pick label colors.
     */
    public var currentValue: Int = 0

    /**
     * When left uninitialized, onDraw draws each step's number instead. Entries are read by offset
     * from valueFrom, so labels[i] belongs to value valueFrom + i.
     */
    public lateinit var labels: Array<String>

    @Suppress("MemberVisibilityCanBePrivate")
    public val textPaint: Paint
    public var currentStyle: STYLE

    init {
        textPaint = Paint()
        textPaint.apply {
            isAntiAlias = true
            color = Color.RED
            style = Paint.Style.FILL
            textSize = this@SliderView.convertDpToPixel(15f)
        }

        // STANDARD is in place before the attributes are read, so the view has a style even if
        // reading them fails.
        currentStyle = STYLE.STANDARD

        val style = currentStyle
        // add an identifier tag to the view
        tag = "SliderView"

        var typedArray: TypedArray? = null
        try {
            // initialize typedArray with styleable attributes
            typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_SliderView, 0, 0
            )

            // set typedArray values to View
            val type =
                typedArray.getInt(R.styleable.phoenix_SliderView_sliderBackgroundStyle, 0)
            // The XML integer is matched against STYLE ordinals, and the attribute defaults to 0
            // (STANDARD). Reordering STYLE changes which mode an XML value selects.
            if (type == style.ordinal) {
                setStandardSlider()
            } else if (type == (STYLE.WITH_LABEL).ordinal) {
                setLabeledSlider()
            }

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Errors while reading attributes go to the listener instead of failing inflation.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // typedArray stays null if obtainStyledAttributes threw, so it is recycled only when
            // it was obtained.
            typedArray?.recycle()
            // Runs in finally, so the view is refreshed even after a failed setup.
            refreshView()
        }
    }

    /**
     * Draws a label text under each slider step when [currentStyle] is [STYLE.WITH_LABEL]
     */
    override fun onDraw(canvas: Canvas) {
        // The slider is drawn first, so labels are painted over it.
        super.onDraw(canvas)
        var i: Int
        // if current style is not with label sticky, no need to draw
        // over against view
        if (currentStyle !== STYLE.WITH_LABEL) return

        // determines min, max and range values of slider's steps
        val min = valueFrom.toInt()
        val max = valueTo.toInt()
        // Truncated to Int. It is both the divisor for label spacing and the value whose label is
        // right-aligned.
        val range = (valueTo - valueFrom).toInt()

        // finds slider's track size to calculate label positions on track,
        // 13 dp is trimmed from each end of the track
        val sliderSize =
            width - convertDpToPixel(13f) * 2
        // The loop includes max, so it draws range + 1 labels, the count setLabeledSlider
        // requires.
        i = min
        // for each step iterate to draw corresponding label
        while (i <= max) { // if current slider value is bigger than iteration value, fill color of text
            // as denoted color in xml
            if (currentValue > i) { // else if current slider value is equals to iteration value, fill color of text
                // as defined color in xml
                textPaint.color =
                    ContextCompat.getColor(context, R.color.phoenix_color_75767A)
            } else if (currentValue == i) { // else if current slider value is less than iteration value, fill color of text
                // as different defined color in xml
                textPaint.color =
                    ContextCompat.getColor(context, R.color.phoenix_color_212124)
            } else {
                // Steps above the current value get the third color. Below it get the first, and
                // the current step gets the second.
                textPaint.color =
                    ContextCompat.getColor(context, R.color.phoenix_color_DFE1E5)
            }
            // if iteration offset from min is 0 then set
            // the start(left) position as offset of text
            if (i - min == 0) textPaint.textAlign = Paint.Align.LEFT else if (i - min == range) { // if iteration offset is equals to the range then set
                // the end(right) position as offset of text
                textPaint.textAlign = Paint.Align.RIGHT
            } else { // default value is center
                // Only the labels at offsets 0 and range are aligned to an edge, so the end texts do
                // not spill past the track ends.
                textPaint.textAlign = Paint.Align.CENTER
            }
            // find the desired position of text drawing
            val position = (sliderSize / range) * (i - min) + convertDpToPixel(13f)
            // and draw the corresponding label on found position
            canvas.drawText(
                if (::labels.isInitialized) labels[i - min] else i.toString(),
                position, convertDpToPixel(30f), textPaint
            )
            // Position example: width 1000 px and 13 dp = 39 px give sliderSize 922; with range 4,
            // step 2 lands at 922 / 4 * 2 + 39 = 500 px.
            i++
        }
    }
    /**
     * Configures colors of slider as defined corresponding values in xml
     * and sets label behavior as [LabelFormatter.LABEL_WITHIN_BOUNDS];
     * also adds an [Slider.OnChangeListener] to force view to perform re-draw to draw
     * correct labels when slider's value changed
     *
     * @param sliderLabels A [Array]<[String]> contains labels which will be placed on each slider value
     * position
     */
    public fun setLabeledSlider(sliderLabels: Array<String>? = null) {
        // if a [Array]<[String]> value is given and its size is one more than (max - min)
        // then init imported value as labels
        if (sliderLabels != null && (valueTo - valueFrom).toInt() == sliderLabels.size - 1) {
            // Replaced only when there is one label per step: valueFrom 0 and valueTo 4 need 5
            // labels. Otherwise earlier labels, or the numeric fallback, stay.
            labels = sliderLabels
        }

        // change current style attribute of the view with [STYLE.WITH_LABEL]
        currentStyle = STYLE.WITH_LABEL

        // set label behavior as within bounds
        labelBehavior = LabelFormatter.LABEL_WITHIN_BOUNDS

        currentValue = value.toInt()

        // add a value change listener to perform re-draw, to redraw labels operation
        // if user changes slider value
        addOnChangeListener { _, value, _ ->
            // set current value of slider to global value to impart color
            // of labels
            currentValue = value.toInt()
            // force to perform re-draw operation
            invalidate()
        }

        // These colors match setStandardSlider. The modes differ only in currentStyle,
        // labelBehavior and the redraw listener.
        haloTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_white)
        )

        thumbTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_white)
        )

        thumbStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_color_4B4FA6)
        )

        // Given in dp and converted to pixels so the stroke looks the same across densities.
        thumbStrokeWidth = convertDpToPixel(1f)

        tickActiveTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_white)
        )

        tickInactiveTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_color_4B4FA6)
        )

        trackActiveTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_color_4B4FA6)
        )

        trackInactiveTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_color_EBEBEB)
        )
    }

    /**
     * Configures colors of slider as defined corresponding values in xml
     * and sets label behavior as [LabelFormatter.LABEL_GONE] to
     * hide labels
     */
    public fun setStandardSlider() {
        // change style of component to standard as default
        currentStyle = STYLE.STANDARD

        // set label behavior to gone for labels
        labelBehavior = LabelFormatter.LABEL_GONE

        // Nothing here removes the change listener added by setLabeledSlider. onDraw stops drawing
        // labels because currentStyle is no longer WITH_LABEL.
        haloTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_white)
        )

        thumbTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_white)
        )

        thumbStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_color_4B4FA6)
        )

        thumbStrokeWidth = convertDpToPixel(1f)

        tickActiveTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_white)
        )

        tickInactiveTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_color_4B4FA6)
        )

        trackActiveTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_color_4B4FA6)
        )

        trackInactiveTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.phoenix_color_EBEBEB)
        )
    }
    /**
     * All possible type style for [SliderView]
     */
    public enum class STYLE {
        /**
         * The ordinal is matched against the sliderBackgroundStyle XML value, so the order of
         * entries matters.
         */
        STANDARD,
        WITH_LABEL
    }

    public enum class SliderStyle {
        Continuous,
        Discrete,
        Range
    }

}

/**
 * Creates a [SliderRange] of [Float] values, from [start] (inclusive) to [endInclusive] (inclusive),
 * packing the raw bits of [start] into the upper and of [endInclusive] into the lower 32 bits.
 */
public fun SliderRange(
    start: Float,
    endInclusive: Float
): SliderRange =
    SliderRange((start.toRawBits().toLong() shl 32) or (endInclusive.toRawBits().toLong() and 0xFFFFFFFF))

/**
 * `false` when this range is [SliderRange.Unspecified].
 */
public val SliderRange.isSpecified: Boolean
    get() = packedValue != SliderRange.Unspecified.packedValue
