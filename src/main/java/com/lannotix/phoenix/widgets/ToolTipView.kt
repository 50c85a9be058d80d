/*
 * Builds and shows a tooltip anchored to a view in a PopupWindow, with an optional arrow, an
 * overlay over the anchor's window and an optional back-and-forth bounce. Builder collects the
 * settings, and build() fills in defaults and constructs the ToolTipView. The constructor copies
 * the settings, wraps the content and arrow in a LinearLayout and prepares the popup. show() adds
 * the overlay, registers the first of a chain of global layout listeners and posts the popup onto
 * the root view. The listeners then move the popup beside the anchor, slide the arrow toward the
 * anchor's center, start the animation and reveal the content. onDismiss tears all of this down,
 * and a companion reference to the last shown popup lets either dismiss() close it from outside.
 */
package com.lannotix.phoenix.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.OverlayView
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.sp
import com.lannotix.phoenix.utils.ArrowDrawable

/**
 * Implements PopupWindow.OnDismissListener so that its own onDismiss runs whenever its popup
 * closes, whether by an outside touch, the close icon or a dismiss() call.
 */
@Suppress("DEPRECATION")
class ToolTipView(builder: Builder) : PopupWindow.OnDismissListener {

    /**
     * Mutable settings for one tooltip. Setters return the builder for chaining, and build()
     * replaces unset values (zero colors, negative paddings, zero sizes, arrow direction 4) with
     * defaults before constructing the tooltip.
     */
    class Builder(val context: Context) {

        /**
         * Arrow side code as the layout and arrow code read it: 0 left, 1 top, 2 right, 3 bottom.
         */
        var arrowDirection: Int
        var onDismissListener: OnDismissListener? = null
            private set
        var anchorView: View? = null
        var showArrow: Boolean
        /**
         * Side of the anchor the tooltip goes on. It must be exactly Gravity.TOP, BOTTOM, START,
         * END or CENTER, because the arrow mapping and the popup placement both throw on any other
         * value, including LEFT and RIGHT.
         */
        var gravity: Int

        /**
         * Gap between the anchor and the tooltip, used by calculatePopupLocation. It is fixed at
         * -1 in init and has no setter, so for TOP and BOTTOM the popup reaches one pixel past the
         * anchor edge.
         */
        val margin: Float
        @ColorInt
        private var textColor: Int = 0
        /**
         * Inner padding applied to all four sides of the content. A negative value, including the
         * initial -1, makes build() use dp(16).
         */
        var padding: Float
        /**
         * When true, the overlay added over the window is an empty View. When false, it is an
         * OverlayView built around the anchor from highlightShape, overlayOffset and
         * overlayWindowBackgroundColor.
         */
        var transparentOverlay: Boolean

        /**
         * Fixed at -1 with no setter, and passed to OverlayView.
         */
        val overlayOffset: Float
        val overlayMatchParent: Boolean
        var contentView: View? = null
        private var textSize: Float
        /**
         * Text for the generated TextView. It is only used when no contentView has been set.
         */
        var text: CharSequence
        private var cornerRadius: Float = 0.toFloat()

        @ColorInt
        private var backgroundColor: Int = 0
        var arrowDrawable: Drawable? = null

        @ColorInt
        private var arrowColor: Int = 0
        /**
         * Distance in pixels that the bounce moves the content, and also the padding put around
         * the content and arrow when animated. A negative value means dp(4).
         */
        var animationPadding: Float
        /**
         * Length of each half of the bounce in milliseconds. Zero means 800.
         */
        var animationDuration: Long = 0
        var animated: Boolean = false
        /**
         * Layout width of both the popup and the content view, either in pixels or as a
         * LayoutParams constant. With MATCH_PARENT and TOP or BOTTOM gravity, the content gets 30
         * px start and end margins.
         */
        var width: Int
        val height: Int
        /**
         * Arrow size along and across the tooltip edge. Zero means dp(30) for the width and dp(15)
         * for the height; for left and right arrows the two are swapped in the arrow's layout
         * params.
         */
        var arrowWidth: Float = 0.toFloat()
        var arrowHeight: Float = 0.toFloat()

        var onShowListener: OnShowListener? = null
            private set

        /**
         * Tint passed to OverlayView. It only matters when transparentOverlay is false.
         */
        @ColorInt
        var overlayWindowBackgroundColor: Int = 0

        /**
         * Shape OverlayView cuts out around the anchor. It is ignored when the overlay is
         * transparent.
         */
        var highlightShape: OverlayView.HighLightShape
        /**
         * Only set by contentView() for the default layout. It decides whether the closeIcon in
         * non-TextView content is shown.
         */
        var showCloseButton: Boolean = false


        init {
            text = ""
            showArrow = true
            margin = -1f
            padding = -1f
            animationPadding = -1f
            gravity = Gravity.BOTTOM
            transparentOverlay = true

            overlayOffset = -1f
            overlayMatchParent = true
            textSize = sp(8).toFloat()
            // 4 lets build() derive the arrow direction from the gravity
            arrowDirection = 4
            highlightShape = OverlayView.HighLightShape.NONE
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        /**
         * Renamed on the JVM so that it does not clash with the setter generated for the public
         * var width, which has the same name and parameter.
         */
        @JvmName("setLayoutWidth")
        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun anchorView(anchorView: View?): Builder {
            this.anchorView = anchorView
            return this
        }


        fun animated(animated: Boolean): Builder {
            this.animated = animated
            return this
        }

        fun arrowColor(@ColorInt arrowColor: Int): Builder {
            this.arrowColor = arrowColor
            return this
        }

        fun backgroundColor(@ColorInt backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }


        /**
         * Fills each unset value with its default, then constructs the tooltip. A color of 0
         * counts as unset, so a fully transparent 0 color can never be chosen. Text-only content
         * gets a new TextView with a flat background color, while supplied content gets a
         * GradientDrawable background that uses cornerRadius. Arrow defaults are only resolved
         * when showArrow is true.
         */
        fun build(): ToolTipView {

            if (backgroundColor == 0) {
                backgroundColor = getColor(context, mDefaultBackgroundColorRes)
            }

            if (textColor == 0) {
                textColor = getColor(context, mDefaultTextColorRes)
            }

            if (contentView == null) {
                val textView = TextView(context)
                textView.setBackgroundColor(backgroundColor)
                textView.setTextColor(textColor)
                textView.textSize = textSize
                contentView = textView
            } else {
                val background = GradientDrawable()
                background.cornerRadius = cornerRadius
                background.setColor(backgroundColor)
                contentView?.background = background
            }

            if (arrowColor == 0) {
                arrowColor = getColor(context, mDefaultArrowColorRes)
            }

            if (padding < 0) {
                padding = mDefaultPaddingRes.toFloat()
            }

            if (animationPadding < 0) {
                animationPadding = mDefaultAnimationPaddingRes.toFloat()
            }

            if (animationDuration == 0L) {
                animationDuration = mDefaultAnimationDurationRes.toLong()
            }

            if (showArrow) {

                // For example, gravity BOTTOM puts the tooltip below the anchor, so the direction
                // becomes 1 and the arrow sits on the top edge.
                if (arrowDirection == 4) {
                    arrowDirection = tooltipGravityToArrowDirection(gravity)
                }

                if (arrowDrawable == null) {
                    // The default arrow is drawn from the resolved color and direction, so a
                    // supplied arrowDrawable ignores both.
                    arrowDrawable = ArrowDrawable(arrowColor, arrowDirection)
                }

                if (arrowWidth == 0f) {
                    arrowWidth = mDefaultArrowWidthRes.toFloat()
                }

                if (arrowHeight == 0f) {
                    arrowHeight = mDefaultArrowHeightRes.toFloat()
                }
            }

            return ToolTipView(this)
        }


        /**
         * Set the tooltip content according to the given tooltip type.
         *
         * @param contentViewId The layout to be inflated as the tooltip content for [ToolTipType.customView].
         */
        fun contentView(
            tooltipType: ToolTipType,
            @LayoutRes contentViewId: Int?,
            title: String?,
            message: String?,
            imageLeftURL: String?,
            imageRightURL: String?,
            @DrawableRes imageLeftDrawable: Int?,
            @DrawableRes imageRightDrawable: Int?,
            imageLeftPercentage: String?,
            imageRightPercentage: String?,
            titleTextSize: Float?,
            messageTextSize: Float?,
            showCloseButton: Boolean = false,
            titleColor: Int?,
            messageColor: Int?,
            title2: String? = null,
            message2: String? = null
        ): Builder {

            // Only one branch runs. textView just stores title as the text, leaving contentView
            // unset so that build() creates a TextView. customView inflates contentViewId when it
            // is given. defaultView inflates the bundled layout and fills it in. The title,
            // message and image arguments are ignored outside defaultView, and showCloseButton is
            // only stored there.
            when (tooltipType) {
                ToolTipType.textView -> title?.let {
                    this.text = it
                }
                ToolTipType.customView -> contentViewId?.let {
                    contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(contentViewId, null, false)
                }
                ToolTipType.defaultView -> {
                    contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.phoenix_view_tooltip_dialog, null, false)?.apply {

                            // Each text field is only touched when its value is non-null, so a
                            // null keeps the layout's own text and style. title2 and message2 are
                            // also skipped when empty, and only then do they become visible.
                            title?.let {
                                findViewById<TextView>(R.id.title)!!.apply {
                                    text = it
                                    titleTextSize?.let {
                                        textSize = it
                                    }

                                    titleColor?.let {
                                        setTextColor(it)
                                    }
                                }
                            }

                            title2?.let {
                                if (it.isNotEmpty()) {
                                    findViewById<TextView>(R.id.title2)!!.apply {
                                        visibility = View.VISIBLE
                                        text = it
                                        titleTextSize?.let {
                                            textSize = it
                                        }

                                        titleColor?.let {
                                            setTextColor(it)
                                        }
                                    }

                                }
                            }

                            message?.let {
                                findViewById<TextView>(R.id.message)!!.apply {
                                    text = it
                                    messageTextSize?.let {
                                        textSize = it
                                    }

                                    messageColor?.let {
                                        setTextColor(it)
                                    }
                                }
                            }

                            message2?.let {
                                if (it.isNotEmpty()) {
                                    findViewById<TextView>(R.id.message2)!!.apply {
                                        visibility = View.VISIBLE
                                        text = it
                                        messageTextSize?.let {
                                            textSize = it
                                        }

                                        messageColor?.let {
                                            setTextColor(it)
                                        }
                                    }
                                }
                            }

                            // The inflated root must be a ConstraintLayout or this cast throws.
                            // Percent strings are parsed as numbers, so "40" gives a width of 0.4
                            // of the parent, and a non-numeric string throws
                            // NumberFormatException.
                            val constraintLayout = this as ConstraintLayout
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(constraintLayout)
                            imageLeftPercentage?.let {
                                if (it.isNotEmpty()) {
                                    constraintSet.constrainPercentWidth(R.id.image_left, it.toFloat() / 100)
                                }
                            }

                            imageRightPercentage?.let {
                                if (it.isNotEmpty()) {
                                    constraintSet.constrainPercentWidth(R.id.image_right, it.toFloat() / 100)
                                }
                            }
                            constraintSet.applyTo(constraintLayout)

                            // A valid URL takes priority over a drawable resource. An empty or
                            // invalid URL falls back to the drawable, and with neither the image
                            // is hidden. The grocer drawable is passed to loadImage together with
                            // the URL.
                            findViewById<ImageView>(R.id.image_left)!!.apply {
                                when {
                                    !imageLeftURL.isNullOrEmpty() && URLUtil.isValidUrl(imageLeftURL) -> {
                                        visibility = View.VISIBLE
                                        loadImage(imageLeftURL, R.drawable.phoenix_ic_grocer, false)
                                    }
                                    imageLeftDrawable != null -> {
                                        visibility = View.VISIBLE
                                        setImageDrawable(ResourcesCompat.getDrawable(resources, imageLeftDrawable, null))
                                    }
                                    else -> {
                                        visibility = View.GONE
                                    }
                                }
                            }

                            findViewById<ImageView>(R.id.image_right)!!.apply {
                                when {
                                    !imageRightURL.isNullOrEmpty() && URLUtil.isValidUrl(imageRightURL) -> {
                                        visibility = View.VISIBLE
                                        loadImage(imageRightURL, R.drawable.phoenix_ic_grocer, false)
                                    }
                                    imageRightDrawable != null -> {
                                        visibility = View.VISIBLE
                                        setImageDrawable(ResourcesCompat.getDrawable(resources, imageRightDrawable, null))
                                    }
                                    else -> {
                                        visibility = View.GONE
                                    }
                                }
                            }
                        }
                    this.showCloseButton = showCloseButton
                }
            }
            return this
        }

        fun cornerRadius(cornerRadius: Float): Builder {
            this.cornerRadius = cornerRadius
            return this
        }


        /**
         * Closes the popup that any tooltip showed last, because it reads the shared companion
         * reference rather than anything held by this builder.
         */
        fun dismiss() {
            mShownPopupWindow?.dismiss()
        }


        fun gravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }


        fun hideArrow(hideArrow: Boolean): Builder {
            this.showArrow = !hideArrow
            return this
        }


        fun highlightShape(highlightShape: OverlayView.HighLightShape): Builder {
            this.highlightShape = highlightShape
            return this
        }

        fun overlayWindowBackgroundColor(@ColorInt overlayWindowBackgroundColor: Int): Builder {
            this.overlayWindowBackgroundColor = overlayWindowBackgroundColor
            return this
        }


        fun textColor(@ColorInt textColor: Int): Builder {
            this.textColor = textColor
            return this
        }


        fun textSize(textSize: Float): Builder {
            this.textSize = textSize
            return this
        }


        fun transparentOverlay(transparentOverlay: Boolean): Builder {
            this.transparentOverlay = transparentOverlay
            return this
        }

    }

    private val mContext: Context
    private val mArrowDirection: Int
    /**
     * The user-supplied or generated content. configContentView places it, together with the
     * arrow, inside mContentLayout.
     */
    private var mContentView: View? = null
    private val mText: CharSequence

    private val mAnchorView: View?
    private val mShowArrow: Boolean
    private val mArrowDrawable: Drawable?
    private val mMargin: Float
    private val mPadding: Float
    private val mArrowWidth: Float
    private val mArrowHeight: Float
    private val mAnimated: Boolean
    private val mAnimationDuration: Long
    private val mAnimationPadding: Float
    private val mTransparentOverlay: Boolean

    private val mHighlightShape: OverlayView.HighLightShape

    private val mOverlayOffset: Float
    @ColorInt
    private val mOverlayWindowBackgroundColor: Int
    private val mOverlayMatchParent: Boolean

    private val showCloseButton: Boolean

    /**
     * Set on dismissal. The layout stages and the animation restart check it, so none of them acts
     * on a closed popup.
     */
    private var dismissed: Boolean = false
    /**
     * The running bounce, kept so that onDismiss can stop it.
     */
    private var mAnimator: AnimatorSet? = null
    /**
     * The LinearLayout that holds the content and arrow and becomes the popup's content view. It
     * starts INVISIBLE and only becomes visible in the show stage.
     */
    private var mContentLayout: View? = null
    private var mArrowView: ImageView? = null
    private var mOverlay: View? = null
    /**
     * Each tooltip has its own popup window, so building or dismissing one leaves the others alone.
     * onDismiss sets it back to null.
     */
    private var mPopupWindow: PopupWindow? = null

    /**
     * Receives this tooltip once when its popup closes; the reference is cleared afterwards.
     */
    interface OnDismissListener {

        fun onDismiss(tooltip: ToolTipView?)

    }

    /**
     * Called once, in the last layout stage, just before the content becomes visible.
     */
    interface OnShowListener {

        fun onShow(tooltip: ToolTipView?)
    }

    @Px
    private val width: Int

    @Px
    private val height: Int
    private val mGravity: Int
    /**
     * The anchor's window root, or its single FrameLayout child, which holds the overlay. It is
     * set to null on dismissal.
     */
    private var mRootView: ViewGroup? = null
    /**
     * These layout stages run in a fixed order, and each listener removes itself before adding the
     * next: window location, then arrow placement, then animation and reveal. Every stage returns
     * early once dismissed is true or the popup is null.
     */
    private val mWindowLocationLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private val mArrowLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private val mShowLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private val mAnimationLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private var mOnDismissListener: OnDismissListener? = null
    private var mOnShowListener: OnShowListener? = null


    /**
     * Copies the builder's settings. The anchor must be non-null, otherwise findFrameLayout's
     * argument throws here. init() runs configPopupWindow before configContentView, because the
     * latter assigns the popup's content view and wires the close icon to the popup.
     */
    init {
        mContext = builder.context
        mGravity = builder.gravity
        mArrowDirection = builder.arrowDirection
        mContentView = builder.contentView
        mText = builder.text

        mAnchorView = builder.anchorView
        mShowArrow = builder.showArrow
        mArrowDrawable = builder.arrowDrawable
        mMargin = builder.margin
        mPadding = builder.padding
        mArrowWidth = builder.arrowWidth
        mArrowHeight = builder.arrowHeight
        mAnimated = builder.animated
        mAnimationDuration = builder.animationDuration
        mAnimationPadding = builder.animationPadding
        mTransparentOverlay = builder.transparentOverlay
        mHighlightShape = builder.highlightShape
        mOverlayOffset = builder.overlayOffset
        mOverlayWindowBackgroundColor = builder.overlayWindowBackgroundColor
        mOverlayMatchParent = builder.overlayMatchParent

        showCloseButton = builder.showCloseButton

        mOnDismissListener = builder.onDismissListener
        mOnShowListener = builder.onShowListener

        mRootView = findFrameLayout(mAnchorView!!)
        width = builder.width
        height = builder.height

        init()

        // Runs on the first layout of the shown content, when its real size is known. It chains
        // the arrow stage, computes the position from that size and turns clipping on so the
        // window stays within the screen. It then moves the popup, and requestLayout forces
        // another pass so the next stage fires.
        mWindowLocationLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (mPopupWindow == null || dismissed) return
                removeOnGlobalLayoutListener(mPopupWindow!!.contentView, this)

                mPopupWindow!!.contentView.viewTreeObserver
                    .addOnGlobalLayoutListener(mArrowLayoutListener)

                val location = calculatePopupLocation()
                mPopupWindow!!.isClippingEnabled = true
                mPopupWindow!!.update(location.x.toInt(), location.y.toInt(),
                    mPopupWindow!!.width, mPopupWindow!!.height)

                mPopupWindow!!.contentView.requestLayout()
            }
        }

        // Adds both remaining stages, then uses the screen rectangles of the anchor and the
        // content to place the arrow on its edge. The arrow is aimed at the anchor's center and
        // clamped so it stays inside the content.
        mArrowLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                if (mPopupWindow == null || dismissed) return
                removeOnGlobalLayoutListener(mPopupWindow!!.contentView, this)

                mPopupWindow!!.contentView.viewTreeObserver
                    .addOnGlobalLayoutListener(mAnimationLayoutListener)
                mPopupWindow!!.contentView.viewTreeObserver
                    .addOnGlobalLayoutListener(mShowLayoutListener)

                if (mShowArrow) {

                    val anchorRect = calculateRectOnScreen(mAnchorView!!)
                    val contentLocationRect: RectF? = if (mContentLayout != null) calculateRectOnScreen(mContentLayout!!) else null
                    val contentWidth = if (contentLocationRect != null) contentLocationRect.width() else 0f
                    val contentHeight = if (contentLocationRect != null) contentLocationRect.height() else 0f
                    val contentLocationCenterX = if (contentLocationRect != null) contentLocationRect.centerX() else 0f
                    val contentLocationCenterY = if (contentLocationRect != null) contentLocationRect.centerY() else 0f

                    var ax: Float
                    var ay: Float

                    if (mArrowDirection != 1 && mArrowDirection != 3) {
                        // Arrow on the left or right side: slide it vertically towards the anchor center
                        val startLimit = mContentLayout!!.paddingTop.toFloat() + pxFromDp(2f)
                        ay = startLimit
                        // Example: content 200 px tall centered at 500, arrow 30 px, anchor
                        // centered at 460. centeredY is 100 - 15 - 40 = 45. It is kept if it is
                        // above startLimit and 30 + 45 + startLimit fits in 200; otherwise the
                        // arrow is clamped to the bottom or stays at startLimit.
                        val centeredY = contentHeight / 2 - mArrowView!!.height / 2f - (contentLocationCenterY - anchorRect.centerY())

                        if (centeredY > startLimit) {
                            ay = if (mArrowView!!.height + centeredY + startLimit > contentHeight) {
                                contentHeight - mArrowView!!.height - startLimit
                            } else {
                                centeredY
                            }
                        }

                        // Moves the arrow one pixel toward the content: right for a left arrow
                        // (0), left for a right arrow (2).
                        ax = mArrowView!!.left.toFloat() + if (mArrowDirection != 2) 1 else -1

                    } else {
                        // Arrow on the top or bottom side: slide it horizontally towards the anchor center
                        val startLimit = if (mContentLayout != null) mContentLayout!!.paddingLeft.toFloat() + pxFromDp(2f) else 0f
                        // Example: content 300 px wide centered at 500, arrow 30 px, anchor
                        // centered at 450. ax is 150 - 15 - 50 = 85, which is kept unless it is at
                        // or below startLimit or runs past contentWidth - 30 - startLimit.
                        ax = contentWidth / 2 - mArrowView!!.width / 2f - (contentLocationCenterX - anchorRect.centerX())

                        if (ax > startLimit) {
                            if (mArrowView!!.width + ax + startLimit > contentWidth) {
                                ax = contentWidth - mArrowView!!.width - startLimit
                            }
                        } else {
                            ax = startLimit
                        }

                        // Moves the arrow one pixel toward the content: down for a top arrow (1),
                        // up for a bottom arrow (3).
                        ay = mArrowView!!.top.toFloat() + if (mArrowDirection != 3) 1 else -1

                    }

                    // x and y are in the LinearLayout's coordinates; the view stores the offset
                    // from its laid-out position as translation.
                    setX(mArrowView!!, ax.toInt())
                    setY(mArrowView!!, ay.toInt())
                }

                mPopupWindow!!.contentView.requestLayout()

            }
        }

        // Last stage. It reports the show once and only now makes the content visible, so it is
        // never drawn before the popup has moved and the arrow is placed.
        mShowLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                if (mPopupWindow == null || dismissed) return
                removeOnGlobalLayoutListener(mPopupWindow!!.contentView, this)

                if (mOnShowListener != null) {
                    mOnShowListener?.onShow(this@ToolTipView)
                }
                mOnShowListener = null

                mContentLayout?.visibility = View.VISIBLE

            }
        }

        // Registered during the arrow stage, so it runs on a later layout pass. It starts the
        // bounce only when animated.
        mAnimationLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                if (mPopupWindow == null || dismissed) return
                removeOnGlobalLayoutListener(mPopupWindow!!.contentView, this)

                if (mAnimated) {
                    startAnimation()
                }

                mPopupWindow!!.contentView.requestLayout()
            }
        }
    }

    /**
     * Returns the popup's top-left screen position for the gravity, centered on the anchor along
     * the other axis. Example with BOTTOM: an anchor from (100,200) to (300,260) and content 400
     * px wide give x = 200 - 200 = 0 and y = 260 + mMargin. The MATCH_PARENT and WRAP_CONTENT
     * fallbacks apply only when there is no content view, and then they enter the arithmetic as
     * their raw values.
     */
    private fun calculatePopupLocation(): PointF {
        val location = PointF()
        val anchorRect = calculateRectOnScreen(mAnchorView!!)
        val anchorPoint = PointF(anchorRect.centerX(), anchorRect.centerY())
        val contentWidth = if (mPopupWindow?.contentView != null) mPopupWindow!!.contentView.width else ViewGroup.LayoutParams.MATCH_PARENT
        val contentHeight = if (mPopupWindow?.contentView != null) mPopupWindow!!.contentView.height else ViewGroup.LayoutParams.WRAP_CONTENT
        when (mGravity) {

            Gravity.TOP -> {
                location.x = anchorPoint.x - contentWidth / 2f
                location.y = anchorRect.top - contentHeight - mMargin
            }

            Gravity.BOTTOM -> {
                location.x = anchorPoint.x - contentWidth / 2f
                location.y = anchorRect.bottom + mMargin
            }

            Gravity.START -> {
                location.x = anchorRect.left - contentWidth - mMargin
                location.y = anchorPoint.y - contentHeight / 2f
            }

            Gravity.END -> {
                location.x = anchorRect.right + mMargin
                location.y = anchorPoint.y - contentHeight / 2f
            }

            Gravity.CENTER -> {
                location.x = anchorPoint.x - contentWidth / 2f
                location.y = anchorPoint.y - contentHeight / 2f
            }

            else ->
                throw IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.")
        }

        return location
    }

    /**
     * Sets the text or wires the close icon, then pads the content. It wraps the content in a
     * LinearLayout with the arrow on the side given by mArrowDirection, and installs the wrapper,
     * still invisible, as the popup's content view.
     */
    private fun configContentView() {

        if (mContentView is TextView) {
            (mContentView as TextView).text = mText

        } else {

            // Any non-TextView content must contain an ImageView with id closeIcon; otherwise this
            // cast throws. Tapping the icon dismisses this tooltip's popup.
            val closeIcon = mContentView?.findViewById<View>(R.id.closeIcon) as ImageView
            closeIcon.apply {
                visibility = if (showCloseButton) View.VISIBLE else View.GONE
                setOnClickListener { mPopupWindow?.dismiss() }
            }
        }

        mContentView?.setPadding(mPadding.toInt(), mPadding.toInt(), mPadding.toInt(), mPadding.toInt())

        val linearLayout = LinearLayout(mContext)
        linearLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        // Left (0) and right (2) arrows sit beside the content, others above or below it
        linearLayout.orientation = if (mArrowDirection == 0 || mArrowDirection == 2)
            LinearLayout.HORIZONTAL
        else
            LinearLayout.VERTICAL

        // When animated, the wrapper gets mAnimationPadding on every side, the same distance the
        // bounce moves it.
        val paddingAnimation = if (mAnimated) mAnimationPadding.toInt() else 0

        linearLayout.setPadding(paddingAnimation, paddingAnimation, paddingAnimation, paddingAnimation)

        val arrowLayoutParams: LinearLayout.LayoutParams

        if (mShowArrow) {
            mArrowView = ImageView(mContext)
            mArrowView!!.setImageDrawable(mArrowDrawable)

            // Side arrows swap the two sizes, so with the defaults a left arrow is 15 dp wide and
            // 30 dp tall.
            if (mArrowDirection != 1 && mArrowDirection != 3) {
                arrowLayoutParams = LinearLayout.LayoutParams(mArrowHeight.toInt(), mArrowWidth.toInt(),
                    0f)
            } else {
                arrowLayoutParams = LinearLayout.LayoutParams(mArrowWidth.toInt(), mArrowHeight.toInt(),
                    0f)
            }

            arrowLayoutParams.gravity = Gravity.CENTER
            arrowLayoutParams.topMargin = 30
            mArrowView?.layoutParams = arrowLayoutParams

            // Bottom (3) and right (2) arrows come after the content
            if (mArrowDirection == 3 || mArrowDirection == 2) {
                linearLayout.addView(mContentView)
                linearLayout.addView(mArrowView)
            } else {
                linearLayout.addView(mArrowView)
                linearLayout.addView(mContentView)
            }

        } else {
            linearLayout.addView(mContentView)
        }

        // The content keeps the builder's width and height, has no weight and is centered across
        // the wrapper.
        val layoutParams = LinearLayout.LayoutParams(width, height, 0f)

        layoutParams.gravity = Gravity.CENTER

        if (width == ViewGroup.LayoutParams.MATCH_PARENT && (mGravity == Gravity.TOP || mGravity == Gravity.BOTTOM)) {
            layoutParams.marginStart = 30
            layoutParams.marginEnd = 30
        }

        mContentView?.layoutParams = layoutParams

        mContentLayout = linearLayout
        mContentLayout!!.visibility = View.INVISIBLE

        mPopupWindow?.contentView = mContentLayout

    }

    @Suppress("DEPRECATION")
    private fun configPopupWindow() {
        // Uses the platform popup style, and routes the popup's dismissal to this tooltip's
        // onDismiss.
        mPopupWindow = PopupWindow(mContext, null,
            android.R.attr.popupWindowStyle)
        mPopupWindow?.setOnDismissListener(this)
        mPopupWindow?.width = width
        mPopupWindow?.height = height
        mPopupWindow?.apply {
            // The transparent background leaves only the content visible. Being focusable and
            // outside-touchable lets a tap outside or the back key close the popup. Clipping stays
            // off until the location stage turns it on.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            isClippingEnabled = false
            isFocusable = true
        }
    }

    /**
     * Adds an overlay over the whole window content under the popup; onDismiss removes it again.
     */
    private fun createOverlay() {
        mOverlay = if (mTransparentOverlay) {
            View(mContext)
        } else if (mAnchorView != null) {
            OverlayView(mContext, mAnchorView, mHighlightShape, mOverlayOffset, mOverlayWindowBackgroundColor)
        } else {
            null
        }

        if (mOverlayMatchParent) {
            mOverlay?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            mOverlay?.layoutParams = ViewGroup.LayoutParams(
                mRootView!!.width,
                mRootView!!.height
            )
        }

        mRootView?.addView(mOverlay)
    }

    private fun init() {
        configPopupWindow()
        configContentView()
    }

    /***
     * Start the repeating bounce animation of the tooltip content
     */
    private fun startAnimation() {

        // TOP and BOTTOM tooltips bounce vertically, all other gravities horizontally.
        val propertyName = if (mGravity == Gravity.TOP || mGravity == Gravity.BOTTOM)
            "translationY"
        else
            "translationX"

        val animator1 = ObjectAnimator.ofFloat(
            mContentLayout,
            propertyName,
            -mAnimationPadding,
            mAnimationPadding
        )
        animator1.duration = mAnimationDuration
        animator1.interpolator = AccelerateDecelerateInterpolator()

        val animator2 = ObjectAnimator.ofFloat(
            mContentLayout,
            propertyName,
            mAnimationPadding,
            -mAnimationPadding
        )
        animator2.duration = mAnimationDuration
        animator2.interpolator = AccelerateDecelerateInterpolator()

        // The set moves from -p to p and back to -p, so with the 800 ms default one cycle takes
        // 1600 ms. The end listener restarts it for as long as the tooltip is showing and not
        // dismissed.
        mAnimator = AnimatorSet()
        mAnimator!!.playSequentially(animator1, animator2)
        mAnimator!!.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                if (!dismissed && isShowing) {
                    animation.start()
                }
            }
        })

        mAnimator!!.start()
    }

    /**
     * True only while this tooltip still holds its popup and that popup is showing, so it stays
     * false for good after dismissal.
     */
    val isShowing: Boolean
        get() = mPopupWindow != null && mPopupWindow!!.isShowing

    override fun onDismiss() {

        // Set first so that pending layout stages and the animation restart stop at once.
        dismissed = true

        if (mAnimator != null) {
            // Listeners are removed before end() so that ending the set does not trigger the
            // restart in onAnimationEnd.
            mAnimator!!.removeAllListeners()
            mAnimator!!.end()
            mAnimator!!.cancel()
            mAnimator = null
        }
        if (mRootView != null && mOverlay != null && mRootView != null) {
            mRootView!!.removeView(mOverlay)
        }

        mRootView = null
        mOverlay = null

        if (mOnDismissListener != null && mOnDismissListener != null) {
            mOnDismissListener!!.onDismiss(this)
        }
        mOnDismissListener = null
        // Clears the shared reference only if it still points at this popup, so dismissing an
        // older tooltip keeps a newer one reachable.
        if (mShownPopupWindow === mPopupWindow) mShownPopupWindow = null

        if (mPopupWindow != null && mPopupWindow!!.contentView != null) {
            val contentView = mPopupWindow!!.contentView
            // The stage listeners are removed in case the chain had not finished when the popup
            // closed.
            removeOnGlobalLayoutListener(contentView, mWindowLocationLayoutListener)
            removeOnGlobalLayoutListener(contentView, mArrowLayoutListener)
            removeOnGlobalLayoutListener(contentView, mShowLayoutListener)
        }

        mPopupWindow = null
    }

    /**
     * Adds the overlay, starts the layout chain on the wrapper and shows the popup after a post to
     * the root view. The location stage then moves the popup beside the anchor once the content
     * has a size.
     */
    fun show() {

        createOverlay()

        mContentLayout?.apply {
            viewTreeObserver?.addOnGlobalLayoutListener(mWindowLocationLayoutListener)
        }

        mRootView?.post {
            // Show only once the root view is actually on screen
            if (mRootView != null && mRootView!!.isShown) {
                // Recorded as the last shown popup so that either dismiss() can close it.
                mShownPopupWindow = mPopupWindow
                mPopupWindow?.showAtLocation(mRootView, Gravity.NO_GRAVITY, mRootView!!.width, mRootView!!.height)
            }
        }

    }

    /**
     * Selects how contentView() builds the content; each value has its own branch there.
     */
    enum class ToolTipType {
        textView, defaultView, customView
    }

    /**
     * The dp() defaults are converted to pixels once, when the companion is initialized.
     */
    companion object{
        private const val mDefaultAnimationDurationRes = 800

        @Px
        private val mDefaultArrowHeightRes = dp(15)

        @Px
        private val mDefaultArrowWidthRes = dp(30)

        @Px
        private val mDefaultPaddingRes = dp(16)

        @Px
        private val mDefaultAnimationPaddingRes = dp(4)

        @ColorRes
        private val mDefaultArrowColorRes = R.color.phoenix_primaryVariant

        @ColorRes
        private val mDefaultBackgroundColorRes = R.color.phoenix_primaryVariant

        @ColorRes
        private val mDefaultTextColorRes = R.color.phoenix_black

        private const val mDefaultPopupWindowStyleRes = android.R.attr.popupWindowStyle

        /**
         * The popup of the tooltip shown last, which both dismiss() functions act on. Its
         * tooltip's onDismiss sets it back to null.
         */
        private var mShownPopupWindow: PopupWindow?= null

        fun removeOnGlobalLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener?) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        fun setX(view: View, x: Int) {
            view.x = x.toFloat()
        }

        fun setY(view: View, y: Int) {
            view.y = y.toFloat()
        }


        fun getColor(context: Context, @ColorRes colorRes: Int): Int {
            return context.getColor(colorRes)
        }

        /**
         * Returns the anchor's window root, or that root's only child when it is a FrameLayout, as
         * the parent for the overlay.
         */
        fun findFrameLayout(anchorView: View): ViewGroup {
            var viewGroup = anchorView.rootView as ViewGroup
            if (viewGroup.childCount == 1 && viewGroup.getChildAt(0) is FrameLayout) {
                viewGroup = viewGroup.getChildAt(0) as ViewGroup
            }
            return viewGroup
        }


        /**
         * Uses the system display metrics rather than a context's; for example, 2 dp at density 3
         * gives 6 px.
         */
        fun pxFromDp(dp: Float): Float {
            val metrics = Resources.getSystem().displayMetrics
            return dp * metrics.density
        }

        /**
         * @param tooltipGravity one of [Gravity.CENTER], [Gravity.TOP],
         * [Gravity.BOTTOM], [Gravity.START], [Gravity.END]
         * @return associated arrow direction for this gravity:
         * 0 left, 1 top, 2 right, 3 bottom
         */
        fun tooltipGravityToArrowDirection(tooltipGravity: Int): Int {
            // The arrow points back at the anchor. A tooltip below (BOTTOM) or over (CENTER) the
            // anchor gets a top arrow 1, above it a bottom arrow 3, START a right arrow 2, and END
            // a left arrow 0.
            return when (tooltipGravity) {
                Gravity.CENTER, Gravity.BOTTOM -> 1

                Gravity.TOP -> 3

                Gravity.START -> 2

                Gravity.END -> 0
                else ->
                    throw IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.")
            }
        }

        /**
         * @param view View that is visible on the screen
         * @return the rectangle of the view presented on the screen
         */
        fun calculateRectOnScreen(view: View): RectF {
            // Uses the measured size, so the result reflects the last measure pass and has zero
            // size before the view is measured.
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            return RectF(location[0].toFloat(), location[1].toFloat(),
                (location[0] + view.measuredWidth).toFloat(),
                (location[1] + view.measuredHeight).toFloat())
        }

        /**
         * Returns true when a shown popup existed and was dismissed, and false otherwise.
         */
        fun dismiss(): Boolean{
            mShownPopupWindow?.let {
                it.dismiss()
                return true
            }
            return false
        }
    }


}
