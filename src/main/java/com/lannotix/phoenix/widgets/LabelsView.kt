package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.LabelsViewAdapter
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.LabelModel
import com.lannotix.phoenix.utils.SpacesItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * LabelsView
 *
 * LabelsView for all be used labels list which use all over the project
 */
class LabelsView(
    context: Context,
    attrs: AttributeSet? = null,
) : ListView(context, attrs) {
    /**
     * Order matters: styleable ints index values(), and the HORIZONTAL/VERTICAL ordinals are
     * passed as LinearLayoutManager orientations.
     */
    enum class ListOrientation {
        HORIZONTAL,
        VERTICAL,
        GRID,
    }

    init {
        tag = "LabelsView"
        // Set before setLabelLayout and setList, which rely on this adapter.
        adapter = LabelsViewAdapter()
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_Labels_View,
                0, 0,
            )
            val horizontalSpace = typedArray.getFloat(R.styleable.phoenix_Labels_View_horizontal_space, 0f)
            val verticalSpace = typedArray.getFloat(R.styleable.phoenix_Labels_View_vertical_space, 0f)
            // A negative index means the attribute was not set
            val orientationIndex = typedArray.getInt(R.styleable.phoenix_Labels_View_orientation, -1)
            // An index past the enum's range throws and skips the layout setup.
            setLabelLayout(
                if (orientationIndex >= 0) ListOrientation.values()[orientationIndex] else ListOrientation.VERTICAL,
                horizontalSpace,
                verticalSpace,
            )
            PhoenixViewHelper.initView(this@LabelsView)
        } catch (e: Exception) {
            // Failures go to the listener instead of crashing; with no listener they are dropped.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Runs even after a failure, so the array is always recycled and the view refreshed.
            typedArray?.recycle()
            refreshView(this)
        }
    }

    /**
     * Each call adds another SpacesItemDecoration and keeps earlier ones, so spacing from repeated
     * calls accumulates.
     */
    fun setLabelLayout(
        orientation: ListOrientation,
        horizontalSpace: Float? = null,
        verticalSpace: Float? = null,
    ) {
        // Null spacing stays null; otherwise dp becomes pixels with the fraction truncated.
        val horizontalSpaceValue = horizontalSpace?.let { convertDpToPixel(it) }?.toInt()
        val verticalSpaceValue = verticalSpace?.let { convertDpToPixel(it) }?.toInt()
        layoutManager = if (orientation == ListOrientation.GRID) {
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
        } else {
            // GRID is handled above, so the ordinal here is always 0 or 1.
            LinearLayoutManager(context, orientation.ordinal, false)
        }
        addItemDecoration(SpacesItemDecoration(rightSpacing = horizontalSpaceValue, bottomSpacing = verticalSpaceValue))
    }

    /**
     * set list - refresh the list with new label list
     *
     * @param items List<LabelModel> - list of new labels
     */
    fun setList(items: List<LabelModel>) {
        (adapter as LabelsViewAdapter?)?.setList(items)
    }

    /**
     * setListener - add a callback to LabelListViews and get it called on clicking
     * on any item
     *
     * @param labelClickListener LabelClickListner - listener function
     */
    fun setListener(labelClickListener: LabelClickListner) {
        (adapter as LabelsViewAdapter).setListener(labelClickListener)
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            adapter: LabelsViewAdapter,
            list: List<LabelModel>? = emptyList(),
            orientation: ListOrientation,
            horizontalSpace: Float? = null,
            verticalSpace: Float? = null,
        ) {
            // The factory runs only when the view is created, so the view is keyed on the list,
            // orientation and spacing: a change to any of them builds it anew with the new values
            // (calling setLabelLayout again would add to the earlier spacing).
            key(list, orientation, horizontalSpace, verticalSpace) {
                AndroidView(modifier = modifier,
                    factory = { context ->
                        LabelsView(context).apply {
                            // Replaced first so the list below goes into the caller's adapter.
                            this.adapter = adapter
                            list?.let {
                                setList(it)
                            }
                            setLabelLayout(orientation, horizontalSpace, verticalSpace)
                        }
                    },
                    // A replaced view lets go of the caller's adapter, which stays with the new one.
                    onRelease = { it.adapter = null },
                )
            }
        }
    }
}
