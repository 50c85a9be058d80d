/*
 * A RecyclerView that shows selectable chips, handing item storage, styling and the click listener
 * to a ChipsViewAdapter created in init. Init reads styled XML attributes, builds a
 * ChipView.ChipStyle and colour set for the adapter, then picks a layout manager and spacing
 * through setChipLayout, and always recycles the attributes and refreshes in finally. The Compose
 * wrapper builds the same view inside AndroidView and applies a Model. Clicks are applied by
 * copying the adapter's list and toggling one chip. Touch handling asks the parent to stop
 * intercepting, either always through a flag or, once setupTouchHandlingForViewPagerInterception
 * is called, by horizontal drag direction.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.ChipsViewAdapter
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.utils.SpacesItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * Represents a list of vertical, horizontal, or grid list of selectable chips with customizable style and behavior
 */
@Suppress("unused")
class ChipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * The declaration order matters: XML orientation values index values(), and setChipLayout
     * passes the ordinal to LinearLayoutManager, where HORIZONTAL is 0 and VERTICAL is 1.
     */
    enum class ListOrientation {
        HORIZONTAL,
        VERTICAL,
        GRID
    }

    companion object {
        /**
         * The model is read only inside the AndroidView factory, so it is applied once, when the
         * view is created.
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: Model = Model(listOf(), ListOrientation.GRID)
        ) {
            AndroidView(
                factory = { context -> ChipsView(context).apply {
                    setList(model.items)
                    // This replaces the layout manager that init installed, and it adds another
                    // spacing decoration beside the one init added.
                    setChipLayout(model.orientation,model.horizontalSpace, model.verticalSpace)
                    setChipStyle()
                } },
                modifier = modifier
            )
        }

    }

    /**
     * The spacings are in dp; a null spacing reaches SpacesItemDecoration as null.
     */
    data class Model(
        val items: List<ChipData>,
        val orientation: ListOrientation,
        val verticalSpace: Float? = null,
        val horizontalSpace: Float? = null
    )

    /**
     * Read from XML in init and applied to the parent on every dispatched touch event.
     */
    private var isInterceptTouchOnNestedScrollEnabled: Boolean = false

    init {
        tag = "ChipsView"
        adapter = ChipsViewAdapter()

        // This is nullable so that finally recycles it only if it was actually obtained.
        var typedArray: TypedArray? = null

        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_chips_view,
                0, 0
            )
            val horizontalSpace =
                typedArray.getFloat(R.styleable.phoenix_chips_view_horizontal_space, 0f)
            val verticalSpace =
                typedArray.getFloat(R.styleable.phoenix_chips_view_vertical_space, 0f)

            // getDimension returns pixels and toInt truncates, so 12.7px becomes 12; the 12F and
            // 10F defaults are already in pixels.
            val chipModel = ChipView.ChipStyle(
                radius = typedArray.getDimension(R.styleable.phoenix_chips_view_android_radius, 0F),
                strokeWidth = typedArray.getDimension(
                    R.styleable.phoenix_chips_view_chipStrokeWidth,
                    0F
                ).toInt(),
                strokeColor = typedArray.getColor(
                    R.styleable.phoenix_chips_view_chipStrokeColor,
                    0
                ).getColorValue(),
                paddingHorizontal = typedArray.getDimension(
                    R.styleable.phoenix_chips_view_chipPaddingHorizontal,
                    12F
                ).toInt(),
                paddingVertical = typedArray.getDimension(
                    R.styleable.phoenix_chips_view_chipPaddingVertical,
                    10F
                ).toInt()
            )

            // A colour of 0 becomes null through getColorValue, so an explicit fully transparent
            // 0x00000000 cannot be told apart from an unset attribute.
            val chipBackgroundColor = typedArray.getColor(
                R.styleable.phoenix_chips_view_chipBackgroundColor,
                0
            ).getColorValue()
            val chipTextColor = typedArray.getColor(
                R.styleable.phoenix_chips_view_chipTextColor,
                0
            ).getColorValue()
            val selectedChipBackgroundColor = typedArray.getColor(
                R.styleable.phoenix_chips_view_selectedChipBackgroundColor,
                0
            ).getColorValue()

            val selectedChipTextColor = typedArray.getColor(
                R.styleable.phoenix_chips_view_selectedChipTextColor,
                0
            ).getColorValue()

            // The default of 15.dp is already in pixels, matching what getDimensionPixelSize
            // returns.
            val chipAvatarWidth =
                typedArray.getDimensionPixelSize(
                    R.styleable.phoenix_chips_view_chipAvatarWidth,
                    15.dp
                )
            val chipAvatarHeight =
                typedArray.getDimensionPixelSize(
                    R.styleable.phoenix_chips_view_chipAvatarHeight,
                    15.dp
                )

            isInterceptTouchOnNestedScrollEnabled =
                typedArray.getBoolean(
                    R.styleable.phoenix_chips_view_interceptTouchOnNestedScroll,
                    false
                )

            setChipStyle(
                backgroundColor = chipBackgroundColor,
                textColor = chipTextColor,
                selectedChipTextColor = selectedChipTextColor,
                selectedChipBackgroundColor = selectedChipBackgroundColor,
                chipModel = chipModel,
                chipAvatarDimensions = Pair(chipAvatarWidth, chipAvatarHeight)
            )

            // The default -1 marks a missing attribute and yields VERTICAL; values 0, 1 and 2 map
            // to HORIZONTAL, VERTICAL and GRID.
            val graphicOrientationTypeIndex = typedArray.getInt(
                R.styleable.phoenix_chips_view_orientation, -1
            )

            setChipLayout(
                orientation = if (graphicOrientationTypeIndex >= 0)
                    ListOrientation.values()[graphicOrientationTypeIndex]
                else ListOrientation.VERTICAL,
                horizontalSpace = horizontalSpace,
                verticalSpace = verticalSpace
            )
        } catch (ex: Exception) {
            // Any failure while reading attributes goes to the exception listener, if one is set,
            // and is not rethrown, so the view is still built.
            Phoenix.instance.exceptionListener?.invoke(ex)
        } finally {
            typedArray?.recycle()
            // Runs even after an exception.
            this.refreshView()
        }
    }

    /**
     * Maps 0 to null, which callers treat as no colour given.
     */
    private fun Int.getColorValue(): Int? {
        if (this == 0) return null
        return this
    }

    /**
     * A positive direction asks whether content remains toward the end (right); a negative one,
     * toward the start.
     */
    private val RecyclerView.canScrollRight: Boolean
        get() = canScrollHorizontally(1)

    private val RecyclerView.canScrollLeft: Boolean
        get() = canScrollHorizontally(-1)


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This runs before super dispatches the event, so any request made later for the same
        // event, such as the item touch listener's, is the one still in effect when the next event
        // arrives.
        this.parent?.requestDisallowInterceptTouchEvent(isInterceptTouchOnNestedScrollEnabled)

        return super.dispatchTouchEvent(ev)
    }

    /**
     * The matching chip is set to the opposite of the passed chip's state, not the stored one. For
     * example, passing id 3 with isSelected false selects the stored chip 3. Other chips keep
     * their state, and an unknown id still resets the adapter with unchanged copies.
     */
    fun chipClickedAction(chipData: ChipData) {
        val list = (this.adapter as ChipsViewAdapter).getItemList()
        val updatedList = list.let {
            val copiedList = it.map { chip -> chip.copy() }.toMutableList()
            val updatedData = copiedList.firstOrNull { item ->
                item.id == chipData.id
            }
            updatedData?.isSelected = !chipData.isSelected
            copiedList
        }
        (this.adapter as ChipsViewAdapter).setList(updatedList)
    }

    /**
     * accessors
     */
    fun setChipLayout(
        orientation: ListOrientation,
        horizontalSpace: Float? = null,
        verticalSpace: Float? = null
    ) {
        // Spacing in dp is converted to pixels and truncated; null stays null.
        val verticalSpaceInPixels = verticalSpace?.let { convertDpToPixel(it).toInt() }
        val horizontalSpaceInPixels = horizontalSpace?.let { convertDpToPixel(it).toInt() }
        val layoutManager: RecyclerView.LayoutManager = when (orientation) {
            ListOrientation.GRID -> {
                // FLEX_START in ROW direction packs chips left to right.
                FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
            }
            else -> {
                LinearLayoutManager(
                    context,
                    orientation.ordinal,
                    false
                )
            }
        }
        this.layoutManager = layoutManager
        // The horizontal spacing fills the first two decoration arguments, and the vertical
        // spacing fills the last two.
        val decoration = SpacesItemDecoration(
            horizontalSpaceInPixels,
            horizontalSpaceInPixels,
            verticalSpaceInPixels,
            verticalSpaceInPixels
        )
        // Decorations are added, not replaced, so every call stacks another one on top of those
        // already present.
        addItemDecoration(decoration)
    }

    fun setChipStyle(
        backgroundColor: Int? = null,
        textColor: Int? = null,
        selectedChipBackgroundColor: Int? = null,
        selectedChipTextColor: Int? = null,
        chipModel: ChipView.ChipStyle? = null,
        chipAvatarDimensions: Pair<Int, Int>? = null
    ) {
        (adapter as ChipsViewAdapter).setChipStyle(
            backgroundColor = backgroundColor,
            textColor = textColor,
            selectedChipTextColor = selectedChipTextColor,
            selectedChipBackgroundColor = selectedChipBackgroundColor,
            chipModel = chipModel,
            chipAvatarDimensions = chipAvatarDimensions
        )
    }

    /**
     * Sets the list of chips
     * @param [items] list of chips
     */
    fun setList(items: List<ChipData>) {
        (adapter as ChipsViewAdapter).setList(items)
    }

    /**
     * Adds a callback for actions on chip interaction
     * @param [chipClickListener] callback function for chip click events
     * @see ChipClickListener
     */
    fun setListener(chipClickListener: ChipClickListener) {
        (adapter as ChipsViewAdapter).setListener(chipClickListener)
    }

    /**
     * Keeps the parent from intercepting a horizontal drag while the list
     * can still scroll in the drag direction.
     */
    fun setupTouchHandlingForViewPagerInterception() {
        // The listener only adjusts the parent's interception and never claims events, so the list
        // still scrolls by itself.
        addOnItemTouchListener(object : OnItemTouchListener {
            var startX = 0f
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // A finger moving left scrolls the content right. For example, from startX
                        // 200 to x 150 counts as rightward, and the parent is blocked only if more
                        // content lies to the right.
                        val isScrollDirectionRight:Boolean = e.x < startX
                        val canScrollRight = isScrollDirectionRight && rv.canScrollRight
                        val canScrollLeft = !isScrollDirectionRight && rv.canScrollLeft
                        // At an edge this passes false, letting a parent such as a pager take over
                        // the drag.
                        rv.parent.requestDisallowInterceptTouchEvent(canScrollRight || canScrollLeft)
                    }
                    MotionEvent.ACTION_UP -> {
                        // Clears the drag origin so the next gesture records a fresh one on
                        // ACTION_DOWN.
                        startX = 0f
                    }
                }
                return false
            }

            // Left empty because the listener never intercepts, so RecyclerView never routes
            // events here.
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }
}
