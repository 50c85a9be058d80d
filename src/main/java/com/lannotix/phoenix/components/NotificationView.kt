package com.lannotix.phoenix.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewNotificationBinding
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.pxToSp
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setClickableString
import com.lannotix.phoenix.extensions.setWholeTextClickable
import com.lannotix.phoenix.extensions.visible

class NotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Must stay above init: properties and init blocks run in declaration order, and init uses
     * binding. Inflating with attachToParent = true makes the layout's root a child of this view.
     */
    private val binding = PhoenixViewNotificationBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var listener: NotificationClickListener? = null

    enum class ViewColorCode {
        RED, BLUE, GREEN, YELLOW, ORANGE, CUSTOM
    }

    enum class TextColorCode {
        SIMPLE, CUSTOM
    }

    enum class Style {
        SUCCESS, WARNING, ERROR, INFO, FILLED
    }

    /**
     * setMessage reads this flag, so init assigns it before calling setMessage.
     */
    var handleHtml = false
        set(value) {
            field = value
            // The setter forwards every assignment to the message text view, so the flag and the
            // view stay in step.
            binding.textView.handleHtml = value
        }

    /**
     * whether custom html tags (<b>, <i> etc.) are handled by the message text
     */
    var handleCustomHtmlTags = false
        set(value) {
            field = value
            binding.textView.handleCustomHtmlTags = value
        }

    init {
        this.tag = name
        var t: TypedArray? = null
        try {
            // The TypedArray must be recycled, which finally does even when a read throws.
            t = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_notification,
                0, 0
            )

            // get the colorStyle parameter
            val backgroundColor: ViewColorCode = ViewColorCode.values()[t.getInt(
                R.styleable.phoenix_notification_colorStyle, -1
            ).let { if (it >= 0) it else ViewColorCode.RED.ordinal }]

            // check if background is custom
            if (backgroundColor == ViewColorCode.CUSTOM) {
                // get background color param
                val backColor = t.getColor(
                    R.styleable.phoenix_notification_backgroundColor,
                    ContextCompat.getColor(context, R.color.phoenix_white)
                )
                // get stroke width
                val strokeWidth = t.getDimension(
                    R.styleable.phoenix_notification_strokeWidth,
                    0f
                ).toInt()
                // get stroke color
                val strokeColor = getColorValue(
                    t.getColor(R.styleable.phoenix_notification_strokeColor, 0)
                )
                // get the radius
                val cornerRadius = t.getDimension(
                    R.styleable.phoenix_notification_cornerRadius,
                    0f
                )

                // set the background
                setBackgroundStyle(backColor, strokeColor, strokeWidth, cornerRadius)

                // get text color
                val textStyle: Int = t.getColor(
                    R.styleable.phoenix_notification_textColor,
                    ContextCompat.getColor(context, R.color.phoenix_black)
                )

                // set the text color
                setTextColor(getColorValue(textStyle))
            } else {

                // set the background color code
                setBackgroundColorCode(backgroundColor)

                // get the text color code
                val textStyle = TextColorCode.values()[t.getInt(
                    R.styleable.phoenix_notification_textColorStyle, -1
                ).let { if (it >= 0) it else TextColorCode.SIMPLE.ordinal }]

                // check which one to set, simple or custom
                when (textStyle) {
                    // Only honored for palette backgrounds. With a CUSTOM background, textColor is
                    // always read directly.
                    TextColorCode.CUSTOM -> {
                        // get the color
                        val textColor = t.getColor(
                            R.styleable.phoenix_notification_textColor,
                            ContextCompat.getColor(context, R.color.phoenix_black)
                        )

                        // set the text color
                        setTextColor(getColorValue(textColor))
                    }
                    // Text color follows the background palette. For example, GREEN pairs the
                    // green background with the green text.
                    TextColorCode.SIMPLE -> {
                        // set the text color
                        setTextColor(getTextColor(backgroundColor))
                    }
                }
            }

            // get the image icon drawable
            val imageIcon = t.getDrawable(R.styleable.phoenix_notification_imageIconDrawable)
            // A valid URL wins over imageIconDrawable inside setImage, so both may be given.
            val imageIconUrl = t.getString(R.styleable.phoenix_notification_imageIconUrl)

            // set the image
            setImage(imageIcon, imageIconUrl)

            // get the image size percentage
            val size = t.getString(R.styleable.phoenix_notification_imagePercentage)

            // set the image size percentage
            setImageSize(size)

            // handle html
            handleHtml = t.getBoolean(R.styleable.phoenix_notification_handleHtml, false)

            // handle custom html tags
            handleCustomHtmlTags =
                t.getBoolean(R.styleable.phoenix_notification_handleCustomHtmlTags, false)

            // get the message text
            val message = t.getString(R.styleable.phoenix_notification_message)

            // set the message
            setMessage(message)

            // get the bottom cta text
            val bottomCTA = t.getString(R.styleable.phoenix_notification_bottomCTA)

            // set the bottom cta
            setBottomCTAText(bottomCTA)

            // get the inline cta
            val inlineCTA = t.getString(R.styleable.phoenix_notification_inlineCTA)

            // set the inline cta
            setInlineCTAText(inlineCTA)

            // get the text size parameter
            val textSize = if (t.hasValue(R.styleable.phoenix_notification_textSize))
                t.getDimensionPixelSize(
                    R.styleable.phoenix_notification_textSize, 14
                ).pxToSp(resources = t.resources)
            else 14f

            // get the line spacing data
            val lineSpacing = t.getDimension(
                R.styleable.phoenix_notification_lineSpacing, 0f
            )
            // set the message text size
            setMessageTextSize(textSize, lineSpacing)

            // use default padding
            val useDefaultPadding =
                t.getBoolean(R.styleable.phoenix_notification_useDefaultPadding, true)

            // remove the padding when the default one is not used
            if (!useDefaultPadding) binding.root.setPadding(0, 0, 0, 0)

            // init view
            PhoenixViewHelper.initView(this)

        } catch (exception: Exception) {
            // Any failure, such as a colorStyle or textColorStyle value beyond the enum ordinals
            // or a non-numeric imagePercentage, stops the remaining attribute setup. Finally still
            // recycles the array and refreshes.
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            t?.recycle()

            // refresh view
            refreshView(this)
        }
    }

    /**
     * set the message text to [message]
     * @param message message text to set
     */
    fun setMessage(message: String?) {
        // A null message leaves the current text untouched rather than clearing it.
        message?.let {
            binding.textView.text = it

            // if html and custom tags are enabled then remove padding bottom
            if (handleHtml && handleCustomHtmlTags) {
                // Only lists trigger this, and only when both HTML flags are on. The bottom
                // padding is zeroed and never restored by later messages.
                if (it.contains("</ul>") || it.contains("</ol>"))
                    binding.root.setPadding(
                        binding.root.paddingLeft,
                        binding.root.paddingTop,
                        binding.root.paddingRight,
                        0
                    )
            }
        }
    }

    /**
     * get the background color to set to [this] view
     * based on the given [code].
     * @return [Int] to set to the background
     */
    private fun getBackgroundColor(code: ViewColorCode): Int {
        return when (code) {

            ViewColorCode.GREEN -> ContextCompat.getColor(context, R.color.phoenix_color_E6F2EC)

            ViewColorCode.YELLOW -> ContextCompat.getColor(context, R.color.phoenix_color_FFF4E5)

            ViewColorCode.RED -> ContextCompat.getColor(context, R.color.phoenix_color_FBEBE9)

            ViewColorCode.ORANGE -> ContextCompat.getColor(context, R.color.phoenix_color_FAECE8)

            ViewColorCode.BLUE -> ContextCompat.getColor(context, R.color.phoenix_color_EDEDF6)

            else -> ContextCompat.getColor(context, R.color.phoenix_color_FBEBE9)
        }
    }

    /**
     * set the background style for the view according to provided parameters
     * @param backgroundColor color to set to background.
     * @param strokeColor color to set to the view stroke.
     * @param strokeWidth stroke to set to the view stroke.
     * @param radius radius to set to the view corners.
     */
    fun setBackgroundStyle(
        backgroundColor: Int? = null,
        strokeColor: Int? = null,
        strokeWidth: Int? = null,
        radius: Float? = null
    ) {
        // A new drawable replaces the background on every call. Stroke is drawn only when
        // strokeColor is non-null, defaulting to 2 px wide. Radius defaults to 0 px.
        background = GradientDrawable().apply {
            backgroundColor?.let { this.setColor(it) }
            this.cornerRadius = radius ?: 0f
            strokeColor?.let {
                this.setStroke(
                    strokeWidth ?: 2,
                    strokeColor
                )
            }
        }
    }

    /**
     * get the color to set to the message text and cta
     * based on the given [code]
     * @return [Int] to set to the text
     */
    fun getTextColor(code: ViewColorCode): Int {
        return when (code) {

            ViewColorCode.GREEN -> ContextCompat.getColor(context, R.color.phoenix_color_036835)

            ViewColorCode.YELLOW -> ContextCompat.getColor(context, R.color.phoenix_color_D97F00)

            ViewColorCode.RED -> ContextCompat.getColor(context, R.color.phoenix_color_C92D21)

            ViewColorCode.ORANGE -> ContextCompat.getColor(context, R.color.phoenix_color_B73810)

            ViewColorCode.BLUE -> ContextCompat.getColor(context, R.color.phoenix_color_4448A0)

            else -> ContextCompat.getColor(context, R.color.phoenix_color_C92D21)
        }
    }

    fun setBackgroundColorCode(code: ViewColorCode) {
        // The stroke reuses the palette text color at the 2 px default width, with 16 px corners.
        setBackgroundStyle(
            getBackgroundColor(code),
            getTextColor(code),
            null,
            16f
        )
    }

    /**
     * set the message text size to provided [size] scaled pixels
     * if [lineSpacing] is provided then set line spacing accordingly
     * @param size text size to set in scaled pixels
     * @param lineSpacing line spacing in float
     */
    fun setMessageTextSize(size: Float, lineSpacing: Float? = null) {
        binding.textView.apply {
            // TextView.textSize is in sp, which is why init converts the pixel attribute first.
            textSize = size
            // The value is extra spacing added per line, and the multiplier stays 1.
            lineSpacing?.let { setLineSpacing(it, 1f) }
        }
        binding.bottomCtaText.apply {
            textSize = size
            lineSpacing?.let { setLineSpacing(it, 1f) }
        }
    }

    /**
     * set the text color to the parameter [textColor] sent as [Int].
     * @param textColor text color to set for the message text and cta.
     */
    fun setTextColor(textColor: Int? = null) {
        textColor?.let {
            binding.textView.setTextColor(it)
            binding.bottomCtaText.setTextColor(it)
        } ?: run {
            // A null color resets both texts to black rather than keeping the previous color.
            resources.getColor(R.color.phoenix_black).let {
                binding.textView.setTextColor(it)
                binding.bottomCtaText.setTextColor(it)
            }
        }
    }

    /**
     * set the text to value in [text] parameter.
     * When it is clicked the [listener] is notified.
     * @param text text to set inside the cta text view.
     */
    fun setBottomCTAText(
        text: String?,
        isBold: Boolean? = null,
        isUnderlined: Boolean? = null
    ) {
        with(binding.bottomCtaText) {
            // Visibility follows text.isSet(). A null text only hides the CTA and keeps its
            // earlier text and click handler.
            visible(text.isSet())
            text?.let {
                setText(it)
                setWholeTextClickable(isBold, isUnderlined) {
                    // The listener is read at click time, so it may be assigned after the text is
                    // set. With no listener, clicks do nothing.
                    listener?.onBottomCTAClick()
                }
            }
        }
    }

    /**
     * set the image icon to the view as [Drawable]
     * @param icon Drawable to set to the image view
     * @param url used to load the image, takes precedence over [icon] when valid
     */
    fun setImage(icon: Drawable?, url: String?) {
        // An invalid or empty URL falls back to the drawable. With neither, the icon is GONE.
        if (!url.isNullOrEmpty() && URLUtil.isValidUrl(url)) {
            binding.icon.loadImage(url, R.drawable.phoenix_tile_placeholder, false)
            showImage(true)
        } else {
            icon?.let {
                binding.icon.setImageDrawable(it)
                showImage(true)
            } ?: kotlin.run {
                showImage(false)
            }
        }
    }

    /**
     * set the image size to the view using [imagePercentage] size
     * @param imagePercentage size in string for the image
     */
    fun setImageSize(imagePercentage: String?) {
        with(ConstraintSet()) {
            // Cloning first keeps all other constraints, so applyTo changes only the icon width.
            clone(binding.root as ConstraintLayout)
            if (!imagePercentage.isNullOrEmpty())
                // The value is a percentage of parent width, for example "40" gives 0.4. A
                // non-numeric string throws NumberFormatException.
                constrainPercentWidth(
                    binding.icon.id,
                    (imagePercentage.toFloat() / 100f)
                )
            applyTo(binding.root as ConstraintLayout)
        }
    }

    /**
     * set the icon visibility to [GONE] or [VISIBLE]
     * @param showImage boolean value true for [VISIBLE] and false for [GONE]
     */
    private fun showImage(showImage: Boolean) {
        binding.icon.visibility = if (showImage)
            VISIBLE else GONE
    }

    /**
     * treat the color value 0 as not set.
     *
     * @param color the color value read from the attributes
     * @return [Int] or null when [color] is 0
     */
    private fun getColorValue(color: Int): Int? {
        // Zero is also fully transparent black, so a transparent color from attributes is treated
        // as absent. For a stroke this means none is drawn, and for text it means black.
        return if (color == 0) null else color
    }

    /**
     * set inline cta text [text] to the view.
     * If [isBold] is sent as [true] will make the text inside to be
     * bold typed if set as [false] will make it normal.
     * if [isUnderlined] is sent as [true] will make the text inside to be
     * underlined if set as [false] will make it normal.
     */
    fun setInlineCTAText(
        text: String?,
        isBold: Boolean = true,
        isUnderlined: Boolean = false
    ) {

        // check if data is set and non-null
        if (text.isSet() && text != null) {

            // make the text clickable inside the message text view
            binding.textView.setClickableString(
                text,
                null,
                isBold,
                isUnderlined,
                true
            ) {
                // if clicked notify the listener
                this.listener?.onInlineCTAClick()
            }
        }
    }

    companion object {
        /**
         * Used as this view's tag in init, which reads it before any instance exists.
         */
        val name = "NotificationView"
    }

    /**
     * listener interface to invoke when any click event occurs inside the view
     */
    interface NotificationClickListener {
        fun onBottomCTAClick()
        fun onInlineCTAClick()
    }
}
