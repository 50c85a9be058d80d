/*
 * Shows a vertical list of step items through a StepsListAdapter, with either a divider drawable
 * or a plain gap between rows. The constructor reads styled XML attributes and passes them as
 * pixels to the private setLayout; the public setLayout converts dp values and reaches the same
 * code. Each layout pass builds a new adapter and picks a decoration, so setList and setListener
 * must come after any setLayout call.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.StepsListAdapter
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.FixedDividerItemDecoration

class StepsView : RecyclerView {
    /**
     * Drawable for the divider, defaulting to the double down arrow; a value of 0 makes
     * updateDividerVisibility treat the divider as spacing only.
     */
    private var dividerResId: Int = 0
    /**
     * Assigned only when a divider or gap-only spacing is requested, and read only on those same
     * paths.
     */
    private lateinit var decoration: FixedDividerItemDecoration

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs
    ) {

        tag = "StepsView"
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_StepsView, 0, 0
            )

            val dividerSpace =
                typedArray.getDimensionPixelSize(R.styleable.phoenix_StepsView_dividerSpace, 0)
            val showDivider =
                typedArray.getBoolean(
                    R.styleable.phoenix_StepsView_showDivider,
                    true
                )
            val subheadingBottomPadding = typedArray.getDimensionPixelSize(
                R.styleable.phoenix_StepsView_subheadingBottomPadding,
                0
            )
            // Read before setLayout because the decoration built there takes this id.
            dividerResId = typedArray.getResourceId(
                R.styleable.phoenix_StepsView_divider,
                R.drawable.phoenix_double_down_arrow
            )
            setLayout(
                showDivider = showDivider,
                dividerSpace = dividerSpace,
                subheadingBottomPadding = subheadingBottomPadding
            )
            PhoenixViewHelper.initView(this)
        } catch (ex: Exception) {
            // A failure while reading attributes or building the layout is reported to the library
            // listener instead of being thrown, and the view may then have no adapter.
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            typedArray?.recycle()
            // Runs even after an exception, so the view is refreshed with whatever state was set.
            refreshView(this)
        }
    }

    fun setLayout(
        showDivider: Boolean,
        dividerSpaceDp: Float,
        subheadingBottomPaddingDp: Float,
        showOnlyDividerSpace: Boolean? = false
    ) {

        setLayout(
            showDivider = showDivider,
            dividerSpace = convertDpToPixel(dividerSpaceDp).toInt(),
            subheadingBottomPadding = convertDpToPixel(subheadingBottomPaddingDp).toInt(),
            showOnlyDividerSpace = showOnlyDividerSpace
        )
        refreshView(this)
    }

    private fun setLayout(
        showDivider: Boolean,
        dividerSpace: Int,
        subheadingBottomPadding: Int,
        showOnlyDividerSpace: Boolean? = false
    ) {
        // A fresh adapter on each call drops any list or listener set earlier.
        adapter = StepsListAdapter(subheadingBottomPadding)
        if (showDivider) {
            decoration = FixedDividerItemDecoration(
                context,
                dividerResId,
                dividerSpace
            )
        } else if (showOnlyDividerSpace == true) {
            decoration = FixedDividerItemDecoration(
                context,
                null,
                dividerSpace
            )
        }
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        // Example: showDivider false and showOnlyDividerSpace true builds a decoration with no
        // drawable and only the gap; with both false, every decoration is removed instead.
        if (showDivider || showOnlyDividerSpace == true) {
            updateDividerVisibility(showDivider, dividerSpace)
        } else {
            // Iterates from the last index down so each removal leaves the lower indices
            // unchanged.
            for (i in itemDecorationCount - 1 downTo 0) {
                removeItemDecorationAt(i)
            }
        }
    }

    private fun updateDividerVisibility(isShow: Boolean, dividerSpace: Int) {
        for (i in 0 until itemDecorationCount) {
            removeItemDecorationAt(i)
        }
        // With no drawable or a hidden divider, a negative space means no decoration: dividerSpace
        // -1 leaves the list undecorated, while 0 or more adds the gap-only decoration. With a
        // drawable and showDivider true, the decoration is added whatever the space.
        if (dividerResId == 0 || !isShow) {
            if (dividerSpace < 0) {
                removeItemDecoration(decoration)
            } else {
                addItemDecoration(decoration)
            }
        } else {
            addItemDecoration(decoration)
        }
    }

    /**
     * Casts the current adapter, so it throws if the adapter is missing or is not a
     * StepsListAdapter.
     */
    fun setList(
        items: List<StepView.Model>
    ) {
        (adapter as StepsListAdapter).setList(items)
    }

    fun setListener(stepViewListener: StepsViewListener) {
        (adapter as StepsListAdapter).setListener(stepViewListener)
    }

    companion object {
        /**
         * The factory lambda runs once, when the view is created, so later changes to these
         * arguments do not reach an existing view. The subheading padding goes only to the
         * internal adapter, which the caller's adapter then replaces.
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            adapter: StepsListAdapter,
            items: List<StepView.Model>,
            showDivider: Boolean,
            dividerSpaceDp: Float,
            subheadingBottomPaddingDp: Float
        ) = AndroidView(
            { context ->
                StepsView(context).apply {
                    setLayout(
                        showDivider = showDivider,
                        dividerSpaceDp = dividerSpaceDp,
                        subheadingBottomPaddingDp = subheadingBottomPaddingDp
                    )
                    // The caller's adapter and the items are set after setLayout because setLayout
                    // replaces the adapter.
                    this.adapter = adapter
                    setList(items = items)
                }
            },
            modifier = modifier
        )
    }
}
