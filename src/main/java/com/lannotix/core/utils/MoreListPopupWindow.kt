/*
 * Shows a modal dropdown list of strings next to an anchor view, sized to fit its widest row. The
 * constructor measures every row off screen, then sets the width, the anchor, the offset and the
 * background. A row click passes the row index to the listener's onDismiss and then closes the
 * popup. The listener has to be set, through the field or the chaining setter, before a click for
 * the index to be delivered.
 */
package com.lannotix.core.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.lannotix.core.R

class MoreListPopupWindow(
    context: Context,
    parentActivity: Activity,
    titleList: List<String>,
    anchor: View,
) : ListPopupWindow(context) {

    init {
        val popupWindowAdapter = CustomPopupWindowAdapter(titleList, parentActivity)
        setAdapter(popupWindowAdapter)

        val tempView = FrameLayout(context)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        // Holds the previous row's view type, so a recycled view is passed back only for rows of
        // the same type.
        var currentType: Int = 0
        var offscreenView: View? = null
        var popupWindowWidth = 0

        for (i in 0 until popupWindowAdapter.count) {
            val positionType = popupWindowAdapter.getItemViewType(i)
            if (positionType != currentType) {
                offscreenView = null
                currentType = positionType
            }

            // Unspecified specs let measuredWidth be the row's natural width, with no limit from
            // the parent.
            offscreenView = popupWindowAdapter.getView(
                i,
                offscreenView,
                tempView
            ).apply {
                measure(
                    widthMeasureSpec,
                    heightMeasureSpec
                )
            }

            if (offscreenView.measuredWidth > popupWindowWidth) {
                popupWindowWidth = offscreenView.measuredWidth
            }
        }

        // The width is the largest measured row, and it stays 0 for an empty list.
        width = popupWindowWidth
        height = WindowManager.LayoutParams.WRAP_CONTENT

        isModal = true
        setAnchorView(anchor)
        // ListPopupWindow offsets from the anchor's left edge, so a shift left by the width minus
        // 24.dp() places the popup's right edge 24.dp() past that edge.
        horizontalOffset = (-(width-24.dp()))
        setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.background_custom_listpopupwindow
            )
        )
        // The listener runs before dismiss; with a null listener the click only closes the popup.
        setOnItemClickListener { _, _, position, _ ->
            listener?.onDismiss(position)
            dismiss()
        }
    }

    inner class CustomPopupWindowAdapter(
        private val titleList: List<String>,
        private val activity: Activity
    ): BaseAdapter() {

        override fun getCount(): Int {
            return titleList.size
        }

        override fun getItem(position: Int): String {
            return titleList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Inflates a new simple_list_item_1 on every call and sets its text1 to the title at that
         * position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder= View.inflate(activity, android.R.layout.simple_list_item_1, null)
            view = holder
            view.findViewById<TextView>(android.R.id.text1)!!
                .text = titleList[position]
            return view
        }
    }

    @JvmField var listener: MoreListPopupWindowListener? = null

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setMoreListPopupWindowListener(listener:MoreListPopupWindowListener): ListPopupWindow {
        this.listener = listener
        return this
    }

    interface MoreListPopupWindowListener {
        fun onDismiss(position: Int)
    }

}
